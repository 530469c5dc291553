/*
 * Filters an adapter's place list by a search query as a coroutine body that never suspends, so
 * one invokeSuspend call produces the result. It returns null when the adapter has no places and
 * the adapter's own list when the query is empty. Otherwise it returns a new list of places whose
 * names, with diacritics stripped, contain the stripped query ignoring case. invoke builds a fresh
 * instance with the given completion and runs it at once.
 */
package app.adapter;

import cz.ixbevex.flyio.service.data.PgPlaceMin;

import app.about.text.StringExtensions;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@DebugMetadata(c = "cz.ixbevex.flyio.adapter.ExplorePlacesAdapter$getFilteredList$2", f = "ExplorePlacesAdapter.kt", l = {}, m = "invokeSuspend")
public final class FilterPlacesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Read at run time, not copied, so the filter sees whatever `allPlaces` holds when the body
    // executes.
    public final ExplorePlacesAdapter adapter;
    public final CharSequence query;

    @Override
    public final Object invoke(Object scope, Object completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A fresh instance per call keeps separate runs from sharing the same continuation state.
        return new FilterPlacesLambda(this.adapter, this.query, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    public FilterPlacesLambda(ExplorePlacesAdapter explorePlacesAdapter, CharSequence charSequence, Continuation continuation) {
        super(2, continuation);
        this.adapter = explorePlacesAdapter;
        this.query = charSequence;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Builds a new instance bound to the given completion; the `value` argument is ignored
        // because the body needs no input beyond the adapter and query.
        return (Continuation) new FilterPlacesLambda(this.adapter, this.query, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List list;
        // Rethrows if the value it is resumed with carries a failure instead of starting the
        // filter.
        ResultKt.throwOnFailure(result);
        // No loaded places yields null rather than an empty list, which lets callers tell that
        // apart from a search with no matches.
        if (this.adapter.allPlaces.isEmpty()) {
            list = null;
        } else {
            boolean isQueryEmpty = false;
            if (this.query.length() == 0) {
                isQueryEmpty = true;
            }
            if (isQueryEmpty) {
                // Returns the adapter's own list instance, not a copy.
                list = this.adapter.allPlaces;
            } else {
                // Case-insensitive match on names with diacritics removed
                String strippedQuery = StringExtensions.stripDiacritics(this.query);
                Iterable allPlaces = this.adapter.allPlaces;
                ArrayList arrayList = new ArrayList();
                for (Object next : allPlaces) {
                    Object place = next;
                    // The third argument makes contains ignore case, so a query "zil" matches a
                    // stripped name "Zilina".
                    Boolean matches = StringsKt.contains(StringExtensions.stripDiacritics(((PgPlaceMin) place).getName()), strippedQuery, true);
                    if (matches) {
                        arrayList.add(place);
                    }
                }
                // Matches keep the order they had in `allPlaces`.
                list = arrayList;
            }
        }
        return list;
    }
}
