/*
 * One ad entry as the server sends it: id, title, image, path.
 */
package app.model;

public class AdItem {
    public String id;
    public String title;
    public String image;
    public String path;
}
