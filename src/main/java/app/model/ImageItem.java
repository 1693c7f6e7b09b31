/*
 * One gallery image for the file details screen's related list.
 */
package app.model;

public class ImageItem {
    public String id;
    public String image;
}
