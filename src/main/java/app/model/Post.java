/*
 * A post summary with category title, creation time and view count.
 */
package app.model;

public class Post {
    public String id;
    public String title;
    public String image;
    public String categoryTitle;
    public String createdAt;
    public String views;
}
