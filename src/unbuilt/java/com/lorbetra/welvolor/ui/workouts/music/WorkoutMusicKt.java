/*
 * Maps workout music tracks between file names, display titles and raw resource ids. Two static
 * arrays, filled together in the static initializer, hold fifteen titles and fifteen resource ids
 * in matching order, and getSong(int) indexes into the ids. getSongName and getSong(String)
 * instead match a lowercased file name against fifteen known names. The three lookups fall back on
 * unmatched input: an unknown name gives an empty title or the energy track, and an out-of-range
 * index gives the entry at index 5.
 */
package com.lorbetra.welvolor.ui.workouts.music;

import com.lorbetra.welvolor.R;

import java.util.Locale;

public final class WorkoutMusicKt {
   private static final String songTitles[];
   private static final int songFiles[];
   /**
    * Index 5 is Energy in the titles array and R.raw.energy in the ids array. getSong(int) uses
    * the same index as its fallback.
    */
   public static final int DEFAULT_SELECTED_WORKOUT_SONG = 5;

   /**
    * Returns the shared array itself, not a copy. A caller that writes into it changes what
    * getSong(int) returns for every caller.
    */
   public static final int[] getSongFiles() {
      return songFiles;
   }

   /**
    * Also returns the shared array; index i is the title for getSongFiles()[i].
    */
   public static final String[] getSongTitles() {
      return songTitles;
   }

   /**
    * Lowercases the name with the default locale, switches on the String hash, then confirms with
    * equals, since different strings can share a hash. For example, "Energy.AAC" becomes
    * "energy.aac" and yields "Energy". A null name throws NullPointerException at toLowerCase.
    */
   public static final String getSongName(String fileName) {
      Locale locale = Locale.getDefault();
      String lowerName = fileName.toLowerCase(locale);
      String name;
      switch(lowerName.hashCode()) {
      case -1537650685:
         // When the hash matches but the string differs, the break leaves the switch and reaches
         // the empty-string fallback.
         if (!lowerName.equals("smooth.aac")) {
            break;
         }

         name = "Smooth";
         return name;
      case -1418510385:
         if (!lowerName.equals("dom_electric.aac")) {
            break;
         }

         name = "Neon bathing";
         return name;
      case -1159546764:
         if (lowerName.equals("sunshine.aac")) {
            name = "Sunshine";
            return name;
         }
         break;
      case -1132595256:
         if (lowerName.equals("saint_pop.aac")) {
            name = "Fade to white";
            return name;
         }
         break;
      case -867109647:
         if (lowerName.equals("dom_hip_hop.aac")) {
            name = "Room for thought";
            return name;
         }
         break;
      case -669032265:
         if (lowerName.equals("pysh_pop_1.aac")) {
            name = "Power within";
            return name;
         }
         break;
      case -668108744:
         if (lowerName.equals("pysh_pop_2.aac")) {
            name = "Ocean diving";
            return name;
         }
         break;
      case -569091984:
         if (lowerName.equals("dom_ambient.aac")) {
            name = "Sun salutations";
            return name;
         }
         break;
      case -437962736:
         if (lowerName.equals("saint_hip_hop.aac")) {
            name = "Groove loops";
            return name;
         }
         break;
      case -140181273:
         if (lowerName.equals("classic.aac")) {
            name = "Classic";
            return name;
         }
         break;
      case -139945073:
         if (lowerName.equals("saint_ambient.aac")) {
            name = "Blue magic";
            return name;
         }
         break;
      case 1463881693:
         if (lowerName.equals("energy.aac")) {
            name = "Energy";
            return name;
         }
         break;
      case 1715820770:
         if (lowerName.equals("deep_house.aac")) {
            name = "Deep house";
            return name;
         }
         break;
      case 1895939768:
         if (lowerName.equals("precursor_electric.aac")) {
            name = "The build up";
            return name;
         }
         break;
      case -1918143838:
         if (lowerName.equals("pysh_pop_2_alt.aac")) {
            name = "Drifting in space";
            return name;
         }
      }

      // Reached for unknown names and hash collisions, so callers get "" rather than null.
      name = "";
      return name;
   }

   /**
    * Returns a raw resource id, matching the name the same way getSongName does. For example,
    * "Smooth.aac" gives R.raw.smooth, while "unknown.aac" keeps R.raw.energy.
    */
   public static final int getSong(String fileName) {
      Locale locale = Locale.getDefault();
      String lowerName = fileName.toLowerCase(locale);
      // Unknown file names fall back to the energy track
      int song = R.raw.energy;
      switch(lowerName.hashCode()) {
      case -1918143838:
         if (lowerName.equals("pysh_pop_2_alt.aac")) {
            song = R.raw.pysh_pop_2_alt;
         }
         break;
      case -1537650685:
         if (lowerName.equals("smooth.aac")) {
            song = R.raw.smooth;
         }
         break;
      case -1418510385:
         if (lowerName.equals("dom_electric.aac")) {
            song = R.raw.dom_electric;
         }
         break;
      case -1159546764:
         if (lowerName.equals("sunshine.aac")) {
            song = R.raw.sunshine;
         }
         break;
      case -1132595256:
         if (lowerName.equals("saint_pop.aac")) {
            song = R.raw.saint_pop;
         }
         break;
      case -867109647:
         if (lowerName.equals("dom_hip_hop.aac")) {
            song = R.raw.dom_hip_hop;
         }
         break;
      case -669032265:
         if (lowerName.equals("pysh_pop_1.aac")) {
            song = R.raw.pysh_pop_1;
         }
         break;
      case -668108744:
         if (lowerName.equals("pysh_pop_2.aac")) {
            song = R.raw.pysh_pop_2;
         }
         break;
      case -569091984:
         if (lowerName.equals("dom_ambient.aac")) {
            song = R.raw.dom_ambient;
         }
         break;
      case -437962736:
         if (lowerName.equals("saint_hip_hop.aac")) {
            song = R.raw.saint_hip_hop;
         }
         break;
      case -140181273:
         if (lowerName.equals("classic.aac")) {
            song = R.raw.classic;
         }
         break;
      case -139945073:
         if (lowerName.equals("saint_ambient.aac")) {
            song = R.raw.saint_ambient;
         }
         break;
      case 1463881693:
         // The energy track is already the default
         lowerName.equals("energy.aac");
         break;
      case 1715820770:
         if (lowerName.equals("deep_house.aac")) {
            song = R.raw.deep_house;
         }
         break;
      case 1895939768:
         if (lowerName.equals("precursor_electric.aac")) {
            song = R.raw.precursor_electric;
         }
         break;
      default:
         break;
      }

      return song;
   }

   /**
    * Valid indexes are 0 to 14, the fifteen entries of songFiles. For example, getSong(7) returns
    * R.raw.pysh_pop_1, while getSong(15) or getSong(-1) returns songFiles[5], which is
    * R.raw.energy. The bound of 15 is fixed here, so the array must keep at least fifteen entries.
    */
   public static final int getSong(int index) {
      int inRange;
      if (0 <= index && index < 15) {
         inRange = 1;
      } else {
         inRange = 0;
      }

      int song;
      if (inRange != 0) {
         song = songFiles[index];
      } else {
         song = songFiles[5];
      }

      return song;
   }

   static {
      // The two arrays are parallel, so index i of each describes the same track. For example,
      // index 2 pairs Sun salutations with R.raw.dom_ambient, which agrees with getSongName.
      // Reordering either array changes what getSong(int) returns and which track index 5 refers
      // to.
      String[] titles = new String[]{"Classic", "Deep House", "Sun salutations", "Neon bathing", "Room for thought", "Energy", "The build up", "Power within", "Ocean diving", "Drifting in space", "Blue magic", "Groove loops", "Fade to white", "Smooth", "Sunshine"};
      songTitles = titles;
      int[] files = new int[]{R.raw.classic, R.raw.deep_house, R.raw.dom_ambient, R.raw.dom_electric, R.raw.dom_hip_hop, R.raw.energy, R.raw.precursor_electric, R.raw.pysh_pop_1, R.raw.pysh_pop_2, R.raw.pysh_pop_2_alt, R.raw.saint_ambient, R.raw.saint_hip_hop, R.raw.saint_pop, R.raw.smooth, R.raw.sunshine};
      songFiles = files;
   }
}
