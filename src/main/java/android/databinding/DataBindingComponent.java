package android.databinding;

/**
 * The app's data-binding component, as a data-binding build generates it: the app declares no
 * binding adapters on instance methods, so it has no members.
 */
public interface DataBindingComponent {
}
