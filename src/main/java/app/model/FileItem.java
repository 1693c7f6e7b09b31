/*
 * A file tile, filled from id, title, image and power_ribbon.
 */
package app.model;

public class FileItem {
    public String id;
    public String title;
    public String image;
    public String powerRibbon;
}
