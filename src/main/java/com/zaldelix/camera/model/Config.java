package com.zaldelix.camera.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import json.JsonKey;

public class Config {
    @JsonKey("man")
    public List<Hair> man;
    @JsonKey("woman")
    public List<Hair> woman;
    @JsonKey("special_effects")
    public List<SpecialEffect> specialEffects;
    @JsonKey("banner")
    public SpecialEffect banner;
    /**
     * The key is spelled "fist_jump" and must match the JSON as written.
     */
    @JsonKey("fist_jump")
    public SpecialEffect fistJump;
    @JsonKey("backgrounds")
    public List<Background> backgrounds;
    /**
     * The field name starts with a capital letter, but the key "user_center_items" is what binds
     * it.
     */
    @JsonKey("user_center_items")
    public List<UserCenterItem> UserCenterItems;

    public static class Hair {
        @JsonKey("name")
        public String name;
        @JsonKey("image_path")
        public String imagePath;
    }

    public static class SpecialEffect {
        @JsonKey("name")
        public String name;
        @JsonKey("type")
        public int type;
        @JsonKey("svga_path")
        public String svgaPath;
        @JsonKey("action")
        public String action;
    }

    /**
     * The only Config type that is Parcelable. Hair, SpecialEffect and UserCenterItem cannot be
     * put in a Parcel.
     */
    public static class Background implements Parcelable{
        @JsonKey("background")
        public String background;
        @JsonKey("effect")
        public String effect;

        /**
         * Parcelable requires a static CREATOR; without it the class cannot be unparcelled.
         */
        public static final Parcelable.Creator<Background> CREATOR = new Parcelable.Creator<Background>() {
            public Background createFromParcel(Parcel source) {
                return new Background(source);
            }

            public Background[] newArray(int size) {
                return new Background[size];
            }
        };

        public Background() {
        }

        /**
         * Must read in the same order writeToParcel writes: background first, then effect.
         * Swapping the order swaps the values.
         */
        private Background(Parcel in) {
            background = in.readString();
            effect = in.readString();
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(background);
            parcel.writeString(effect);
        }
    }

    public static class UserCenterItem{
        @JsonKey("leftIcon")
        public String leftIcon;
        @JsonKey("rightIcon")
        public String rightIcon;
        @JsonKey("title")
        public String title;
        @JsonKey("action")
        public String action;
    }
}
