/*
 * Shows a searchable list of places in a RecyclerView with a favourite toggle on each row.
 * allPlaces holds the full set and filteredPlaces holds the rows on screen. filter rebuilds
 * filteredPlaces from allPlaces and redraws everything, while updatePlaceFavorite patches one
 * place and redraws only its row. Row and favourite taps are passed to the PlaceActionListener.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.ixbevex.flyio.service.data.PgPlaceMin
import cz.ixbevex.pgmeteo.R
import app.device.ViewInflateKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExplorePlacesAdapter(private val onClickListener: PlaceActionListener) :
    RecyclerView.Adapter<ExplorePlacesAdapter.PlaceViewHolder>() {

    @JvmField
    var allPlaces = listOf<PgPlaceMin>()
    /**
     * Starts empty, so nothing is shown until filter runs, even after allPlaces is set. Binding,
     * item count and click handlers all index into this list.
     */
    val filteredPlaces = mutableListOf<PgPlaceMin>()

    @SuppressLint("NotifyDataSetChanged")
    suspend fun filter(query: CharSequence) {
        // The scan runs on Dispatchers.Default. Places with a null name never match, and an empty
        // query keeps every named place; for example, "ber" keeps "Berlin" and "Alberta".
        val results: List<PgPlaceMin>? = withContext(Dispatchers.Default) {
            allPlaces.filter { it.name?.contains(query, ignoreCase = true) == true }
        }

        results?.let {
            // The visible list is swapped only after the scan returns to the caller's context. A
            // full redraw follows because rows may be added, removed or reordered.
            filteredPlaces.clear()
            filteredPlaces.addAll(results)
            notifyDataSetChanged()
        }
    }

    fun updatePlaceFavorite(placeId: Int, isFavorite: Boolean) {
        // allPlaces is updated so that a later filter keeps the new state. A place that is not
        // currently shown changes only here and triggers no redraw.
        allPlaces.find { it.id == placeId }?.isInFavorites = isFavorite
        val index = filteredPlaces.indexOfFirst { it.id == placeId }
        if (index != -1) {
            filteredPlaces[index].isInFavorites = isFavorite
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        val place = filteredPlaces[position]

        holder.flagImageView.setImageResource(place.countryCode.getFlagResource())
        holder.titleView.text = place.name
        holder.favoriteButton.setImageResource(
            if (place.isInFavorites) R.drawable.ic_favorite_filled_24dp else R.drawable.ic_favorite_outline_24dp
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder =
        PlaceViewHolder(
            ViewInflateKt.inflate(parent, R.layout.layout_rv_item_places, false, 2),
            onClickListener
        )


    override fun getItemCount(): Int = filteredPlaces.size

    inner class PlaceViewHolder(itemView: View, listener: PlaceActionListener) : RecyclerView.ViewHolder(itemView) {
        val flagImageView: ImageView = itemView.findViewById(R.id.placesItemFlagImageView)
        val titleView: TextView = itemView.findViewById(R.id.placesItemTitleTextView)
        val favoriteButton: ImageView = itemView.findViewById(R.id.placesItemFavoriteButton)

        init {
            // The position is read at click time, not at bind time, so a recycled holder reports
            // the place it currently shows.
            // A tap before the next layout pass has no position yet and is ignored.
            itemView.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) listener.onPlaceClick(filteredPlaces[adapterPosition]) }
            favoriteButton.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) listener.onFavoriteClick(filteredPlaces[adapterPosition]) }
        }
    }

    interface PlaceActionListener {
        fun onPlaceClick(place: PgPlaceMin)
        fun onFavoriteClick(place: PgPlaceMin)
    }
}
