package io.loop.domain.model;

/**
 * A title with a subtitle, such as a ticket line.
 */
public class Label {
    /**
     * Both values are fixed at construction and there are no setters.
     */
    private final String title;
    private final String subtitle;

    public Label(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
}
