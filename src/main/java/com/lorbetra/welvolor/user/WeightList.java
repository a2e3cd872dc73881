/*
 * Groups weights by calendar day so each day has one entry. getCleanPayload formats each weight's
 * date as day-month-year in the default locale and buckets the weights in a HashMap. It then
 * parses each key back to the start of that day and keeps a lone weight or averages several in kg.
 * The result follows HashMap order, not date order. setPayload replaces the whole contents.
 */
package com.lorbetra.welvolor.user;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WeightList extends ArrayList<Weight> {
    public WeightList getCleanPayload() {
        WeightList weightList = new WeightList();
        Map<String, List<Weight>> map = new HashMap<>();
        // The pattern drops the time of day, so every weight from one day shares a key.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        for (Weight weight:
             this ) {
            String date = formatter.format(weight.getDate());
            if (!map.containsKey(date))
                map.put(date, new ArrayList<Weight>());
            map.get(date).add(weight);
        }
        for (Map.Entry<String, List<Weight>> entry : map.entrySet()) {
            try {
                Date date = formatter.parse(entry.getKey());
                List<Weight> entries = entry.getValue();
                Weight entry1;
                if (entries.size() > 1){
                    float w = 0;
                    for (Weight weight1:
                         entries  ) {
                        w += weight1.getWeightByType("kg");
                    }
                    // Two weights of 70 kg and 72 kg in one day yield one 71 kg entry dated at the
                    // start of that day.
                    w = w / entries.size();
                    entry1 = new Weight(w, "kg", date);
                } else if (entries.size() == 1) {
                    // This mutates the Weight object that is still held in this list, not a copy.
                    entries.get(0).setDate(date);
                    entry1 = entries.get(0);
                } else {
                    continue;
                }
                weightList.add(entry1);
            } catch (ParseException e) {
                // A day whose key fails to parse is left out of the result.
                e.printStackTrace();
            }
        }
        return weightList;
    }

    public void setPayload(List<Weight> weights) {
        clear();
        addAll(weights);
    }
}
