/*
 * Loads a single event collection by id, trying the cloud service first and falling back to the
 * in-memory cache and then the local store. A cloud result is written to both the local store and
 * the cache. A hit in the local store is copied into the cache, so later fallbacks find it in
 * memory. Cloud work is subscribed on a scheduler built from the inherited executor, and results
 * are delivered on the scheduler from schedulerSource.
 */
package io.loop.domain.collections;

import java.util.Collections;

import io.loop.data.Logger;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.remote.RemoteCache;
import io.loop.domain.cache.remote.RemoteService;
import io.loop.domain.model.EventCollection;
import io.loop.domain.repository.SchedulingBase;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Realiza la carga de colecciones de eventos.
 *
 */
public class CollectionLoader extends SchedulingBase
{

   private final RemoteService cloudApi;
   private final RemoteCache localStore;
   private final BoundedCache<String, EventCollection> cache;

   public CollectionLoader( RemoteService cloudApi,
                            RemoteCache localStore,
                            BoundedCache<String, EventCollection> cache,
                            TaskExecutor taskExecutor,
                            SchedulerSource schedulerSource )
   {
      super( taskExecutor,
             schedulerSource );
      this.cloudApi = cloudApi;
      this.localStore = localStore;
      this.cache = cache;
   }

   public Observable<EventCollection> loadCollection( String id )
   {
      // Falls back to the memory cache and the local store.
      return loadFromCloud( id ).onErrorResumeNext( loadFromCacheOrLocal( id ) );
   }

   private Observable<EventCollection> loadFromCacheOrLocal( String id )
   {
      // concat subscribes to the local store only after the cache source completes, and takeFirst
      // stops at the first non-null value, so a non-null cache entry means the local store is
      // never read; if neither yields a non-null value the stream completes empty.
      return Observable.concat( cache.find( id ), loadFromLocal( id ) )
                       .takeFirst( CollectionLoader::isPresent );
   }

   private static Boolean isPresent( EventCollection collection )
   {
      return collection != null;
   }

   private Observable<EventCollection> loadFromCloud( String id )
   {
      // doOnError only logs and passes the error on, so loadCollection still sees it and switches
      // to the fallback; doOnNext comes after observeOn, so saving runs on the delivery scheduler.
      return cloudApi.fetchItem( id )
                     .subscribeOn( Schedulers.from( executor ) )
                     .observeOn( schedulerSource.getScheduler() )
                     .doOnError( CollectionLoader::logError )
                     .doOnNext( this::saveCollection );
   }

   private static void logError( Throwable throwable )
   {
      Logger.error( "Error loading collection from cloud. Message: " + throwable.getMessage() );
   }

   private void saveCollection( EventCollection collection )
   {
      // A null result is not stored, so it cannot overwrite entries in either store.
      if( collection != null )
      {
         localStore.putAll( Collections.singletonList( collection ) );
         cache.putAll( Collections.singletonList( collection ) );
      }
   }

   private Observable<EventCollection> loadFromLocal( String id )
   {
      // Each value found locally is copied into the memory cache before it reaches takeFirst.
      return localStore.find( id )
                       .doOnNext( this::cacheCollection );

   }

   private void cacheCollection( EventCollection collection )
   {
      if( collection != null )
      {
         cache.putAll( Collections.singletonList( collection ) );
      }
   }
}
