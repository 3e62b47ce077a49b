package com.landavik.guidegmes.grider;

/**
 * One app of the MoreApps or Exit list: name, store package, icon and star count.
 */
public class holiday {
    /**
     * All four are strings, stars included, and a field never set reads back null. packge is the
     * store package id.
     */
    private String name, packge, image, stars;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackge() {
        return packge;
    }

    public void setPackge(String packge) {
        this.packge = packge;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }
}
