/*
 * Gathers remote config key names as string constants on an annotation type, along with a map from
 * keys to type labels and an array of the keys treated as active. KEY_TYPE and CONFIG_KEYS both
 * refer to the key constants, so a new key may need up to three edits: its constant, its type
 * entry and its place in the active list. Type holds the labels KEY_TYPE stores, and Value holds
 * the baseline string and ten numbered variant strings.
 */
package com.lorbetra.welvolor.core.net;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

/*
* Annotation for remote config keys. Used to have all the keys in one place nice and tidy.
* */

    @SuppressWarnings("unused")
    @Keep
    @Retention(RetentionPolicy.SOURCE)
    public @interface RemoteConfiguration {

        //STRINGS
        String SALES_PAGE_CONFIGURATION = "sales_page_configuration";
        /**
         * These sales keys are in CONFIG_KEYS but have no KEY_TYPE entry, so KEY_TYPE.get on any
         * of them returns null.
         */
        String SALES_PAGE_ITEMS = "sales_page_items";
        String SALES_POPUP_ITEMS = "sales_popup_items";
        String SALES_ITEMS_LIST = "sales_items_list";

        //ASANA_API_KEYS
        String[] ASANA_API_KEYS = {
                ""
        };

        //BOOLEANS
        String DISPLAY_APP_UPDATE_DIALOG = "display_app_update_dialog";
        String ENABLE_PLAYBACK_LOCAL_STORAGE = "enable_playback_local_storage";

        //Strings
        String MAINTENANCE_MESSAGE = "maintenance_message";

        //Boolean
        String MAINTENANCE_MODE = "maintenance_mode";

        //Variants
        String SALES_UX_TEST = "sales_ux_test";
        /**
         * Lookups go by the string value, which carries an a_ prefix that the constant name lacks.
         */
        String TOP_BAR_EVERYWHERE = "a_top_bar_everywhere";
        String REVIEW_ONBOARDING = "review_onboarding_test";
        String WORKOUT_WALL = "workout_wall_test";

        /**
         * Double-brace initialisation builds an anonymous HashMap subclass and fills it once, when
         * the interface is initialised; the map stays mutable, so a put anywhere changes it for
         * every reader.
         */
        HashMap<String, String> KEY_TYPE =   new HashMap<String, String>() {{
            put(DISPLAY_APP_UPDATE_DIALOG, Type.BOOLEAN);
            put(ENABLE_PLAYBACK_LOCAL_STORAGE, Type.BOOLEAN);
            put(SALES_UX_TEST, Type.VARIATIONS4);
            put(MAINTENANCE_MODE, Type.BOOLEAN);
            put(MAINTENANCE_MESSAGE, Type.STRING);
            put(TOP_BAR_EVERYWHERE, Type.VARIATIONS2);
            put(REVIEW_ONBOARDING, Type.VARIATIONS2);
        }};

        // All active keys
        String[] CONFIG_KEYS = new String[] {
                DISPLAY_APP_UPDATE_DIALOG,
                ENABLE_PLAYBACK_LOCAL_STORAGE,
                SALES_PAGE_CONFIGURATION,
                SALES_PAGE_ITEMS,
                SALES_POPUP_ITEMS,
                SALES_ITEMS_LIST,
                SALES_UX_TEST,
                MAINTENANCE_MESSAGE,
                MAINTENANCE_MODE,
                TOP_BAR_EVERYWHERE,
                REVIEW_ONBOARDING
        };

        /**
         * SOURCE retention drops any use of this annotation at compile time, but its constants can
         * still be read as ordinary strings.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface Type {
            String BOOLEAN = "Boolean";
            String STRING = "String";
            String INTEGER = "Integer";
            String FLOAT = "Float";
            String VARIATIONS2 = "Variations 2";
            String VARIATIONS3 = "Variations 3";
            String VARIATIONS4 = "Variations 4";
            String VARIATIONS5 = "Variations 5";
            String VARIATIONS6 = "Variations 6";
            String VARIATIONS7 = "Variations 7";
            String VARIATIONS8 = "Variations 8";
            String VARIATIONS9 = "Variations 9";
            String VARIATIONS10 = "Variations 10";

        }

        /**
         * BASELINE plus VARIANT_1 to VARIANT_10 give eleven values, matching up to Variations 10
         * in Type when baseline counts as one of the options.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface Value {
            String BASELINE = "baseline";
            String VARIANT_1 = "Variant-1";
            String VARIANT_2 = "Variant-2";
            String VARIANT_3 = "Variant-3";
            String VARIANT_4 = "Variant-4";
            String VARIANT_5 = "Variant-5";
            String VARIANT_6 = "Variant-6";
            String VARIANT_7 = "Variant-7";
            String VARIANT_8 = "Variant-8";
            String VARIANT_9 = "Variant-9";
            String VARIANT_10 = "Variant-10";
        }

    }
