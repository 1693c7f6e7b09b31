/*
 * A category with its parent and type ids, title and image.
 */
package app.model;

public class CategoryItem {
    public String id;
    public String parentId;
    public String typeId;
    public String title;
    public String image;
}
