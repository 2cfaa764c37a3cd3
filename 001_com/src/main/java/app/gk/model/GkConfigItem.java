package app.gk.model;

/** One feature switch (GK) as the server answers it. */
public class GkConfigItem {
    private String id;
    private boolean hit;

    public String getId() {
        return id;
    }

    public boolean isHit() {
        return hit;
    }
}
