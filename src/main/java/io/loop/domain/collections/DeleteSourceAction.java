/*
 * Action1 bound to a DeleteSourceUseCase and the URL used for deletion. deleteSource attaches it
 * with doOnNext, so every Retrofit response the delete request emits is forwarded, together with
 * that URL, to onDeleted.
 */
package io.loop.domain.collections;

import okhttp3.ResponseBody;
import retrofit2.Response;

import rx.functions.Action1;

final class DeleteSourceAction implements Action1<Response<ResponseBody>> {
    private final DeleteSourceUseCase useCase;
    private final String deleteUrl;

    private DeleteSourceAction(DeleteSourceUseCase useCase, String deleteUrl) {
        this.useCase = useCase;
        this.deleteUrl = deleteUrl;
    }

    public static Action1<Response<ResponseBody>> of(DeleteSourceUseCase useCase, String deleteUrl) {
        return new DeleteSourceAction(useCase, deleteUrl);
    }

    @Override
    public void call(Response<ResponseBody> responseBodyResponse) {
        useCase.onDeleted(deleteUrl, responseBodyResponse);
    }
}
