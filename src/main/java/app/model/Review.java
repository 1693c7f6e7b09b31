/*
 * A review: author names and picture, text, rating and creation time.
 */
package app.model;

public class Review {
    public String firstName;
    public String lastName;
    public String profileImage;
    public String description;
    public String rating;
    public String createdAt;
}
