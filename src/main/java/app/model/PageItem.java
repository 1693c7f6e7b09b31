/*
 * A text page's title and content, filled from the pages reply.
 */
package app.model;

public class PageItem {
    public String title;
    public String content;
}
