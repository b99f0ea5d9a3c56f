/*
 * Base for splash ads that fixes the type as "splash" and takes ecpm and id from AdInfoHelper's
 * defaults.
 */
package com.zaldelix.ad;

public abstract class Splash implements Ad {


    @Override
    public String getType() {
        return "splash";
    }


    @Override
    public double getEcpm() {
        return AdInfoHelper.readEcpm(this);
    }

    @Override
    public String getId() {
        return AdInfoHelper.readId(this);
    }

}
