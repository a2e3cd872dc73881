/*
 * Renders the search section of links to sandwich pages as a vertical list, with the section title
 * hidden. The delegate matches positions holding a SandwichPageLinksSection, and its view holder
 * fills the inner RecyclerView with an Adapter over the section's links. The SandwichPage subtype
 * picks a localized "show all" string for each link row. A click passes the page id and that
 * displayed text to the section's onClick.
 */
package com.lorbetra.welvolor.search.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.models.SandwichPage
import com.lorbetra.welvolor.search.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class LinksSearchResultAdapterDelegate : AdapterDelegate<List<SearchSection>>() {
  var section: SearchSection.SandwichPageLinksSection? = null

  override fun isForViewType(items: List<SearchSection>,
                             position: Int): Boolean {
    // The delegates manager routes positions by this check, and the casts in onBindViewHolder rely
    // on it.
    return items[position] is SearchSection.SandwichPageLinksSection
  }

  override fun onBindViewHolder(items: List<SearchSection>,
                                position: Int,
                                holder: RecyclerView.ViewHolder,
                                payloads: MutableList<Any>) {
    val section = items[position] as SearchSection.SandwichPageLinksSection
    // Holds only the section bound last; earlier bindings are overwritten.
    this.section = section
    (holder as LinksSearchResultsViewHolder).bind(section)
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.sandwich_links_section, parent, false)
    return LinksSearchResultsViewHolder(view)
  }

  class LinksSearchResultsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(section: SearchSection.SandwichPageLinksSection) {
      with(itemView) {
        // The section layout's title view is hidden on every bind, so this section shows no
        // heading of its own.
        findViewById<TextView>(R.id.sandwich_section_title).gone()
        val recyclerView = findViewById<RecyclerView>(R.id.sandwich_section_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        // A fresh Adapter on each bind keeps a recycled row from showing the previous section's
        // links.
        recyclerView.adapter = Adapter(section.links, section.onClick)
        recyclerView.setHasFixedSize(true)
      }
    }

    class Adapter(private val resourcesList: List<SearchLinkUiModel>,
                  private val onClick: (id: Long, title: String) -> Unit) : RecyclerView.Adapter<Adapter.ViewHolder>() {

      override fun getItemCount(): Int {
        return resourcesList.size
      }

      override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val thing: SearchLinkUiModel = resourcesList[position]
        holder.bind(thing, onClick)
      }

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_search_result_link, parent, false)
        return ViewHolder(view)
      }

      class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: SearchLinkUiModel, onClick: (id: Long, title: String) -> Unit) {
          with(itemView) {
            val view = itemView.findViewById<TextView>(R.id.textView_title)
            // Because this when is used as a value, it must be exhaustive, so a new SandwichPage
            // subtype needs its own branch here. For example, a SleepPage row shows the
            // show_all_sleep_music string.
            val title = when (item.sandwichPage) {
              is SandwichPage.SleepPage -> {
                itemView.context.getString(R.string.show_all_sleep_music)
              }
              is SandwichPage.ChallengesPage -> {
                itemView.context.getString(R.string.show_all_challenges)
              }
              is SandwichPage.ExercisePage -> {
                itemView.context.getString(R.string.show_all_exercises)
              }
              is SandwichPage.MusicForFocus -> {
                itemView.context.getString(R.string.show_all_music_for_focus)
              }
              is SandwichPage.MeditationPage -> {
                itemView.context.getString(R.string.show_all_mediations)
              }
              is SandwichPage.Nutrition -> {
                itemView.context.getString(R.string.show_all_recipes)
              }
            }
            view.text = title
            itemView.setOnClickListener {
              // The title sent to onClick is read back from the TextView, so it is the localized
              // label; a SleepPage click sends its id with the show_all_sleep_music text.
              onClick(item.sandwichPage.id, itemView.findViewById<TextView>(R.id.textView_title).text.toString())
            }
          }
        }
      }
    }
  }
}
