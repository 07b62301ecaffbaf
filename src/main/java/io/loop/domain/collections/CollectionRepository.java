/*
 * Supplies pages of event collections through the paging logic inherited from DataRepository. This
 * class provides three sources: the cloud service for the network, the local store for disk, and
 * the bounded cache for memory. DataRepository decides the order in which those sources are used
 * and how force affects it. CollectionEntryLoader reads its pages through loadPage.
 */
package io.loop.domain.collections;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.remote.RemoteCache;
import io.loop.domain.cache.remote.RemoteService;
import io.loop.domain.model.EventCollection;
import io.loop.domain.repository.DataRepository;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import rx.Observable;

/**
 * A repository that provides access to collections available on cloud.
 *
 */
public class CollectionRepository extends DataRepository<String, EventCollection>
{

   private final RemoteService cloudApi;
   private final RemoteCache localStore;
   private final BoundedCache<String, EventCollection> cache;

   public CollectionRepository( RemoteService cloudApi,
                                RemoteCache localStore,
                                BoundedCache<String, EventCollection> cache,
                                TaskExecutor taskExecutor,
                                SchedulerSource schedulerSource )
   {
      // localStore and cache go to DataRepository and are also kept here, because the disk and
      // memory overrides below read them directly.
      super( localStore, cache, taskExecutor, schedulerSource );
      this.cloudApi = cloudApi;
      this.localStore = localStore;
      this.cache = cache;
   }

   @Override
   public Observable<List<EventCollection>> loadPage( String type, int start, int limit, boolean force )
   {
      // Delegates straight to DataRepository; type, start, limit and force pass through unchanged.
      return super.loadPage( type, start, limit, force );
   }

   @Override
   protected Observable<List<EventCollection>> fetchFromNetwork( String type, int start, int limit )
   {
      // timeout fails the stream with a TimeoutException if no item arrives within 15 seconds; no
      // subscribeOn is applied here, so the request starts on whichever thread subscribes.
      return cloudApi.fetchPage( type, start, limit )
                     .timeout( 15L, TimeUnit.SECONDS )
                     .observeOn( schedulerSource.getScheduler() );
   }

   @Override
   protected Observable<List<EventCollection>> loadFromDisk()
   {
      // Returns every stored collection; the type, start and limit of the page request are not
      // applied to the disk source.
      return localStore.fetchAll();
   }

   @Override
   protected Observable<List<EventCollection>> loadFromMemory()
   {
      // Filters the memory cache through isValid, which accepts every entry, so the whole cache is
      // returned.
      return cache.filter( CollectionRepository::isValid );
   }

   private static boolean isValid( EventCollection e )
   {
      // Every cached collection is treated as valid.
      return true;
   }
}
