/*
 * Retrofit call-adapter factory that wraps the standard RxJava adapter so errors from a call's
 * Observable come out as RetrofitException. get asks RxJavaCallAdapterFactory for the adapter
 * matching the return type and wraps it. The wrapper keeps the delegate's response type and, on
 * adapt, attaches onErrorResumeNext to the delegate's Observable. Errors are sorted into HTTP
 * errors, I/O errors and everything else.
 */
package io.loop.data.network;

import io.loop.data.network.exception.RetrofitException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.functions.Func1;

public class RxErrorCallAdapterFactory extends CallAdapter.Factory {

  private final RxJavaCallAdapterFactory rxAdapterFactory;

  /**
   * The constructor is private, so instances come only from create().
   */
  private RxErrorCallAdapterFactory() {
    rxAdapterFactory = RxJavaCallAdapterFactory.create();
  }

  public static CallAdapter.Factory create() {
    return new RxErrorCallAdapterFactory();
  }

  @Override
  public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
    return new RxErrorCallAdapterFactory.ErrorHandlingCallAdapter(retrofit,
        rxAdapterFactory.get(returnType, annotations, retrofit));
  }

  private static class ErrorHandlingCallAdapter implements CallAdapter {

    private final CallAdapter<?> delegate;
    private final Retrofit retrofit;

    public ErrorHandlingCallAdapter(Retrofit retrofit,
        CallAdapter<?> delegate) {
      this.retrofit = retrofit;
      this.delegate = delegate;
    }

    @Override
    public Type responseType() {
      return delegate.responseType();
    }

    @SuppressWarnings("unchecked")
    public <R> Observable<?> adaptObservable(Call<R> call) {
      // The delegate's result is cast to Observable, so this adapter only works for return types
      // that the delegate adapts to an Observable.
      return ((Observable) delegate.adapt(call)).onErrorResumeNext(
          new Func1() {
            @Override
            public Object call(Object throwable) {
              return recover((Throwable) throwable);
            }

            public Observable recover(Throwable throwable) {
              return Observable.error(toRetrofitException(throwable));
            }
          });
    }

    @Override public Object adapt(final Call call) {
      return this.adaptObservable(call);
    }

    private RetrofitException toRetrofitException(Throwable throwable) {
      final RetrofitException rtError;
      // An HttpException carries the non-2xx Response, and its raw request URL and the Retrofit
      // instance go into the error. An IOException becomes a network error, and any other
      // throwable becomes an unexpected error.
      if (throwable instanceof HttpException) {
        Response response = ((HttpException) throwable).response();
        rtError = RetrofitException.httpError(response.raw().request().url().toString(),
            response, retrofit);
      } else if (throwable instanceof IOException) {
        rtError = RetrofitException.networkError((IOException) throwable);
      } else {
        rtError = RetrofitException.unexpectedError(throwable);
      }

      return rtError;
    }
  }
}
