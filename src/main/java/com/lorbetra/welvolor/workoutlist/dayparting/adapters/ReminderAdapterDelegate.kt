package com.lorbetra.welvolor.workoutlist.dayparting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Disposable
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.today_reminder_item.view.*

class ReminderAdapterDelegate : AdapterDelegate<List<TodayGoodLifeSections>>(), DeeplinkDelegate, Disposable {
    override fun dispose() {
    }

    override fun hasId(id: String): Boolean {
        return "dayparting_reminder" == id
    }

    override fun isForViewType(items: List<TodayGoodLifeSections>, position: Int): Boolean {
        return items[position] is TodayGoodLifeSections.ReminderSection
    }

    override fun onBindViewHolder(
        items: List<TodayGoodLifeSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>
    ) {
        // Both casts rely on isForViewType having routed only a ReminderSection to this delegate.
        // Any other item would throw ClassCastException.
        val vh = holder as ViewHolder
        vh.bind(items[position] as TodayGoodLifeSections.ReminderSection)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the item itself. The parent is only
        // used for layout params.
        val view = inflater.inflate(R.layout.today_reminder_item, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(section: TodayGoodLifeSections.ReminderSection) {
            // configure the view for this section [start]

            if(section.reminder.image.isNotEmpty()){
                // Picasso rejects an empty path, so a reminder with no image skips loading.
                Picasso.get().load(section.reminder.image).into(itemView.reminder_item_image)
            } else {
                itemView.reminder_item_image.let {
                    Picasso.get().cancelRequest(it)
                    it.setImageDrawable(null)
                }
            }
            itemView.reminder_item_title.text = section.reminder.title
            itemView.reminder_item_description.text = section.reminder.goal

            // configure the view for this section [end]


            // this item is in daily plan, bind the checklist to it (let user know they have done it)
            if(section.inDaypart) {

                // no check has been made yet, show the tap button
                if(!section.reminder.checked){

                    // this button has opposite visibility of the check tick
                    itemView.reminder_tap_button.visible()

                    // animation tick icon is hidden
                    itemView.reminder_checked_icon.gone()
                    // Holders are recycled, so every branch sets the visibility of the button, the
                    // checked icon and the animation, and no state from a previous item carries
                    // over.
                    itemView.reminder_tick_icon_animation.gone()

                    // The listener is only set here. In the other branches the button is hidden,
                    // so an old listener cannot fire.
                    itemView.reminder_tap_button.setOnClickListener {
                        it.gone()

                        // animation tick icon
                        itemView.reminder_tick_icon_animation.visible()
                        itemView.reminder_tick_icon_animation.playAnimation()

                        // The model is marked checked before the callback, so a later rebind of
                        // this holder shows the static checked icon instead of the tap button.
                        section.reminder.checked = true
                        section.onCheck(
                            section.reminder,
                            section.daypartID
                        )
                    }
                }else{

                    // user has checked off this item
                    // this button has opposite visibility of the check tick
                    itemView.reminder_tap_button.gone()

                    // show the static checked icon, keep the animation hidden
                    itemView.reminder_checked_icon.visible()
                    itemView.reminder_tick_icon_animation.gone()
                }

                // hide the [+] frame
                itemView.reminder_item_add_frame.gone()
            }else{

                // not in daily plan, hide the tap button
                itemView.reminder_tap_button.gone()

                // animation tick icon is hidden
                itemView.reminder_checked_icon.gone()
                itemView.reminder_tick_icon_animation.gone()

                // adding to daily plan frame
                itemView.reminder_item_add_frame.visible()
                // The add frame is only visible in this branch, so this listener only fires for
                // reminders outside the daily plan.
                itemView.reminder_item_add_frame.setOnClickListener {
                    section.onAddToDailyPlan(section.reminder)
                }
            }


            /**
             * navigation to detailed views for this section
             */
            itemView.setOnClickListener {
                // This fires for the whole row. The tap button and the add frame take their own
                // clicks.
                section.onClick(
                    section.reminder,
                    section.daypartID
                )
            }
        }
    }
}
