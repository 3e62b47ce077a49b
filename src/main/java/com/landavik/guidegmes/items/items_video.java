/*
 * Holds one video entry as three strings: title, thumbnail and link. Each is null until its setter
 * runs, and none is checked or parsed here.
 */
package com.landavik.guidegmes.items;

/**
 * One row of VideosList: its title, thumbnail and video link.
 */
public class items_video {
    private String name, image, link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
