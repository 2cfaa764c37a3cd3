package app.gk.model;

/** One feature switch (GK) as the server answers it. */
public class GkConfigItem {
    private String id;
    private boolean hit;

    public GkConfigItem(String id, boolean hit) {
        this.id = id;
        this.hit = hit;
    }

    public String getId() {
        return id;
    }

    public boolean isHit() {
        return hit;
    }
}
