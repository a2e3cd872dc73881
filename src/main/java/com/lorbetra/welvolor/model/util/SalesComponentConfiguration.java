package com.lorbetra.welvolor.model.util;

import com.google.gson.annotations.SerializedName;
import com.lorbetra.welvolor.ui.utils.salescomponents.Component;
import com.lorbetra.welvolor.ui.utils.salescomponents.ImageComponent;
import com.lorbetra.welvolor.ui.utils.salescomponents.SalesSliderComponent;
import com.lorbetra.welvolor.ui.utils.salescomponents.VideoComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * The blocks of a sales page per origin ("default" when the origin has none), read with Gson from
 * the remote configuration "sales_page_configuration".
 */
public class SalesComponentConfiguration {

    @SerializedName("name") String name;
    @SerializedName("configurations") Map<String, ConfigurationItem[]> configurations = new HashMap<>();

    public String getName() {
        return name;
    }

    public Map<String, ConfigurationItem[]> getConfigurations() {
        return configurations;
    }

    /** One block: "image" (image_url, description), "video" (video_url, width, height) or "slider". */
    public static class ConfigurationItem {

        @SerializedName("type") String type;
        @SerializedName("image_url") String imageUrl;
        @SerializedName("description") String description;
        @SerializedName("video_url") String videoUrl;
        @SerializedName("width") int width;
        @SerializedName("height") int height;
        private transient Component component;

        public String getType() {
            return type;
        }

        /** Built once, so every caller gets the same component and its one view holder. */
        public Component getComponent() {
            if (component == null) {
                if ("image".equals(type)) {
                    ImageComponent image = new ImageComponent();
                    image.setImageUrl(imageUrl);
                    image.setDescription(description);
                    component = image;
                } else if ("video".equals(type)) {
                    VideoComponent video = new VideoComponent();
                    video.setVideoUrl(videoUrl);
                    video.setWidth(width);
                    video.setHeight(height);
                    component = video;
                } else {
                    component = new SalesSliderComponent();
                }
            }
            return component;
        }
    }
}
