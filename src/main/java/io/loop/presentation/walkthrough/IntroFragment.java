/*
 * Shows one walkthrough image picked by the page position that newInstance stores in the
 * arguments. onCreateView inflates the layout, onViewCreated binds it, and onActivityCreated,
 * which runs after both, sets the drawable for position 0 or 1; any other position leaves the
 * image view untouched.
 */
package io.loop.presentation.walkthrough;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.loop.R;
import io.loop.databinding.FragmentWalkthroughImageBinding;

public class IntroFragment extends Fragment {

    private FragmentWalkthroughImageBinding binding;

    public static IntroFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("ARG_POSITION", position);
        IntroFragment fragment = new IntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_walkthrough_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = android.databinding.DataBindingUtil.bind(view);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs the arguments bundle set by newInstance; a fragment created any other way has no
        // arguments, and this read then fails.
        switch (getArguments().getInt("ARG_POSITION")) {
            case 0:
                binding.imageView.setImageResource(R.drawable.walkthrough1);
                break;
            case 1:
                binding.imageView.setImageResource(R.drawable.walkthrough2);
                break;
        }
    }
}
