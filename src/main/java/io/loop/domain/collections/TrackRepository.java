/*
 * Pages the tracks of a collection from LocalService and accumulates every fetched page in the LRU
 * cache under the query key. Each fetched page is also written to the local store. Only an offset
 * 0 request can be answered from the cache, and it then returns the whole accumulated list rather
 * than a single page. The clean flag clears the accumulated list before that lookup. Fetches are
 * subscribed on a scheduler built from the executor and delivered on the scheduler from
 * schedulerSource.
 */
package io.loop.domain.collections;

import java.util.ArrayList;
import java.util.List;

import io.loop.domain.cache.LruCache;
import io.loop.domain.cache.local.LocalCache;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.model.EventVenue;
import io.loop.domain.repository.SchedulingBase;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Provides access to the available tracks from the cloud.
 * <p/>
 * In order to apply pagination the loader keeps pages of tracks in memory
 * cache using the query key as index of each page.
 *
 */
public class TrackRepository extends SchedulingBase
{

   private final LocalService cloudApi;
   private final LruCache<String, List<EventVenue>> cache;
   private final LocalCache localStore;

   public TrackRepository( LocalService cloudApi,
                           LocalCache localStore,
                           LruCache<String, List<EventVenue>> cache,
                           TaskExecutor taskExecutor,
                           SchedulerSource schedulerSource )
   {
      super( taskExecutor, schedulerSource );
      this.cloudApi = cloudApi;
      this.cache = cache;
      this.localStore = localStore;
   }

   public Observable<List<EventVenue>> loadTracks( String query, int offset, int limit, boolean clean )
   {
      if( clean )
      {
         // Stores null for the query, so the offset 0 lookup below misses and the next storeTracks
         // starts a new list.
         cache.put( query, null );
      }

      // Any offset above 0 always goes to the service.
      if( offset == 0 )
      {
         List<EventVenue> inCache = cache.get( query );
         if( inCache != null && !inCache.isEmpty() )
         {
            // After pages for offsets 0 and 25 with limit 25 have been stored, the cache holds up
            // to 50 tracks, and an offset 0 call returns all of them.
            return Observable.just( inCache );
         }
      }
      return cloudApi.getCollectionEvents( query, offset, limit )
                     .subscribeOn( Schedulers.from( executor ) )
                     .observeOn( schedulerSource.getScheduler() )
                     .doOnNext( o -> storeTracks( query, o ) );
   }

   final void storeTracks( String cacheKey, List data )
   {
      // Null or empty pages change neither the cache nor the local store.
      if( data != null && !data.isEmpty() )
      {
         List<EventVenue> tracks = cache.get( cacheKey );
         if( tracks == null )
         {
            tracks = new ArrayList<>();
         }
         // Pages are appended in the order they arrive; the offset is not used, so the list
         // matches the page order only when callers request pages in sequence.
         tracks.addAll( data );
         cache.put( cacheKey, tracks );
         // Only the newly fetched page goes to the local store, not the accumulated list.
         localStore.putAll( data );
      }
   }
}
