/*
 * Loads a page of event collections and pairs each collection with its tracks, then emits one list
 * sorted by each collection's sort order. loadEntries asks CollectionRepository for the page and
 * flattens it into single collections. It loads tracks for each collection through TrackRepository
 * and gathers the resulting CollectionDetails into one sorted list. A failed track load turns into
 * an empty track list, so a single collection cannot fail the whole page.
 */
package io.loop.domain.collections;

import java.util.ArrayList;
import java.util.List;

import io.loop.domain.model.CollectionDetails;
import io.loop.domain.model.EventCollection;
import io.loop.domain.model.EventVenue;
import io.loop.domain.repository.SchedulingBase;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import rx.Observable;

/**
 * Assembles a collection with details about its content.
 *
 */
public class CollectionEntryLoader extends SchedulingBase
{

   private final CollectionRepository collectionRepository;
   private final TrackRepository trackRepository;

   public CollectionEntryLoader( TaskExecutor taskExecutor,
                                 SchedulerSource schedulerSource,
                                 CollectionRepository collectionRepository,
                                 TrackRepository trackRepository )
   {
      super( taskExecutor, schedulerSource );
      this.collectionRepository = collectionRepository;
      this.trackRepository = trackRepository;
   }

   public Observable<List<CollectionDetails>> loadEntries( String query, int offset, int limit, boolean clean )
   {
      // flatMap can finish the per-collection track loads in any order, so toSortedList restores a
      // fixed order; the list is emitted once, after the page and every track load have completed.
      return collectionRepository.loadPage( query, offset, limit, clean )
                                 .flatMapIterable( CollectionEntryLoader::toIterable )
                                 .flatMap( this::loadEntriesFor )
                                 .toSortedList( CollectionEntryLoader::compareByOrder );
   }

   /**
    * Adapter that lets flatMapIterable emit each collection of the page as a separate item.
    */
   static Iterable<EventCollection> toIterable( List<EventCollection> list )
   {
      return list;
   }

   // Orders the details by the sort order of their collections.
   static Integer compareByOrder( CollectionDetails first, CollectionDetails second )
   {
      // Long.compare returns the sign of the difference without subtracting; for sort orders 3 and
      // 7 it returns -1, so the collection with order 3 comes first.
      return Long.compare( first.collection.getSortOrder(), second.collection.getSortOrder() );
   }

   final Observable<CollectionDetails> loadEntriesFor( EventCollection data )
   {
      // With clean set to true, TrackRepository drops its cached tracks for this collection id, so
      // every call requests offset 0 with limit 25 from the service.
      return trackRepository.loadTracks( data.getId(), 0, 25, true )
                            .onErrorReturn( CollectionEntryLoader::emptyOnError )
                            .map( tracks -> createDetails( data, tracks ) );
   }

   /**
    * Any error maps to an empty list, so the collection still appears in the result, with no
    * tracks.
    */
   static List<EventVenue> emptyOnError( Throwable throwable )
   {
      return new ArrayList<>();
   }

   static CollectionDetails createDetails( EventCollection data, List<EventVenue> tracks )
   {
      return new CollectionDetails( data, tracks );
   }
}
