/*
 * Root of a remote configuration parsed by Gson. It holds hair lists split into man and woman,
 * special effects, a banner and first-jump effect, backgrounds, and user-center items. Background
 * alone implements Parcelable, so it can be written into a Parcel while the other nested types
 * cannot.
 */
package com.zaldelix.camera.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Config {
    @SerializedName("man")
    public List<Hair> man;
    @SerializedName("woman")
    public List<Hair> woman;
    @SerializedName("special_effects")
    public List<SpecialEffect> specialEffects;
    @SerializedName("banner")
    public SpecialEffect banner;
    /**
     * The JSON key is read literally as fist_jump, so it does not match the Java name firstJump.
     */
    @SerializedName("fist_jump")
    public SpecialEffect firstJump;
    @SerializedName("backgrounds")
    public List<Background> backgrounds;
    @SerializedName("user_center_items")
    public List<UserCenterItem> UserCenterItems;

    public static class Hair {
        @SerializedName("name")
        public String name;
        @SerializedName("image_path")
        public String imagePath;
    }

    public static class SpecialEffect {
        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public int type;
        @SerializedName("svga_path")
        public String svgaPath;
        @SerializedName("action")
        public String action;
    }

    public static class Background implements Parcelable{
        @SerializedName("background")
        public String background;
        @SerializedName("effect")
        public String effect;

        /**
         * Parcelable requires this static CREATOR; it rebuilds each Background through the private
         * Parcel constructor.
         */
        public static final Parcelable.Creator<Background> CREATOR = new Parcelable.Creator<Background>() {
            public Background createFromParcel(Parcel source) {
                return new Background(source);
            }

            public Background[] newArray(int size) {
                return new Background[size];
            }
        };

        /**
         * A public no-argument constructor, so instances can be made without a Parcel.
         */
        public Background() {
        }

        /**
         * Reads must follow the write order in writeToParcel, background then effect; swapping
         * them would swap the two values.
         */
        private Background(Parcel in) {
            background = in.readString();
            effect = in.readString();
        }

        @Override
        public int describeContents() {
            // Returns 0 because the object holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(background);
            parcel.writeString(effect);
        }
    }

    public static class UserCenterItem{
        @SerializedName("leftIcon")
        public String leftIcon;
        @SerializedName("rightIcon")
        public String rightIcon;
        @SerializedName("title")
        public String title;
        @SerializedName("action")
        public String action;
    }
}
