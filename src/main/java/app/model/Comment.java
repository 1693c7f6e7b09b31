/*
 * One comment: author name, comment text and creation time, all as text.
 */
package app.model;

public class Comment {
    public String authorName;
    public String comment;
    public String createdAt;
}
