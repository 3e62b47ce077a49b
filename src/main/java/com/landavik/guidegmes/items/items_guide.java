/*
 * Plain data holder for one guide entry: a name, category, section, icon and main image, plus up
 * to eight description texts and further images numbered two to eight. Every field is a string
 * that starts as null and is set one at a time through its setter. Nothing here checks or links
 * the fields, so an entry with only a name is as valid as a full one.
 */
package com.landavik.guidegmes.items;

/**
 * One entry of a guide list: a section of GuideContent or a row of a category array.
 */
public class items_guide {
    /**
     * All twenty fields share one declaration. The numbered series run from 2 to 8, so the first
     * description and the first image are the unnumbered discription and image.
     */
    private String name, category, section, icon, image, discription, discription_2, discription_3, discription_4, discription_5, discription_6, discription_7, discription_8, image2, image3, image4, image5, image6, image7, image8;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Section and category are independent strings; the holder never checks that one belongs to
     * the other.
     */
    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Getter and setter names keep the field's spelling 'discription', so callers must use it as
     * written.
     */
    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getDiscription_2() {
        return discription_2;
    }

    public void setDiscription_2(String discription_2) {
        this.discription_2 = discription_2;
    }

    public String getDiscription_3() {
        return discription_3;
    }

    public void setDiscription_3(String discription_3) {
        this.discription_3 = discription_3;
    }

    public String getDiscription_4() {
        return discription_4;
    }

    public void setDiscription_4(String discription_4) {
        this.discription_4 = discription_4;
    }

    public String getDiscription_5() {
        return discription_5;
    }

    public void setDiscription_5(String discription_5) {
        this.discription_5 = discription_5;
    }

    public String getDiscription_6() {
        return discription_6;
    }

    public void setDiscription_6(String discription_6) {
        this.discription_6 = discription_6;
    }

    public String getDiscription_7() {
        return discription_7;
    }

    public void setDiscription_7(String discription_7) {
        this.discription_7 = discription_7;
    }

    public String getDiscription_8() {
        return discription_8;
    }

    public void setDiscription_8(String discription_8) {
        this.discription_8 = discription_8;
    }

    /**
     * The image series starts at 2 with no image1; getImage returns the first image.
     */
    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage4() {
        return image4;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public String getImage5() {
        return image5;
    }

    public void setImage5(String image5) {
        this.image5 = image5;
    }

    public String getImage6() {
        return image6;
    }

    public void setImage6(String image6) {
        this.image6 = image6;
    }

    public String getImage7() {
        return image7;
    }

    public void setImage7(String image7) {
        this.image7 = image7;
    }

    public String getImage8() {
        return image8;
    }

    public void setImage8(String image8) {
        this.image8 = image8;
    }
}
