/*
 * Loads the list of venues for a key, answering from the LRU cache when it holds a non-empty list
 * and otherwise fetching from the cloud service. A non-empty fetched result is cached under the
 * same key. The network request has a 15 second timeout, is subscribed on a scheduler built from
 * the executor, and is delivered on the scheduler from schedulerSource.
 */
package io.loop.domain.collections;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.loop.domain.cache.LruCache;
import io.loop.domain.cache.remote.RemoteService;
import io.loop.domain.model.Venue;
import io.loop.domain.repository.SchedulingBase;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Provides access to the playlist tracks.
 *
 */
public class PlaylistRepository extends SchedulingBase
{

   private final RemoteService cloudApi;
   private final LruCache<String, List<Venue>> cache;

   public PlaylistRepository( RemoteService cloudApi,
                              LruCache<String, List<Venue>> cache,
                              TaskExecutor taskExecutor,
                              SchedulerSource schedulerSource )
   {
      super( taskExecutor, schedulerSource );
      this.cloudApi = cloudApi;
      this.cache = cache;
   }

   public Observable<List<Venue>> loadPlaylists( String key )
   {
      // The cache is read when loadPlaylists is called, not when the result is subscribed; an
      // empty cached list counts as a miss and triggers a fetch.
      List<Venue> inCache = cache.get( key );
      return inCache == null || inCache.isEmpty() ? cloudApi.fetchSources( key )
                                                            .timeout( 15L, TimeUnit.SECONDS )
                                                            .subscribeOn( Schedulers.from( executor ) )
                                                            .observeOn( schedulerSource.getScheduler() )
                                                            .doOnNext( o -> storePlaylists( key, o ) )
              : Observable.just( inCache );
   }

   /**
    * Null or empty results are not cached, so the next call for that key fetches again.
    */
   final void storePlaylists( String cacheKey, List data )
   {
      if( data != null && !data.isEmpty() )
      {
         cache.put( cacheKey, data );
      }
   }
}
