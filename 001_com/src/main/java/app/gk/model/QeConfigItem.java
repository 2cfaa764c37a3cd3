package app.gk.model;

/** One experiment (QE) as the server answers it: its id and the group the client falls in. */
public class QeConfigItem {
    private String id;
    private String group;

    public QeConfigItem(String id, String group) {
        this.id = id;
        this.group = group;
    }

    public String getId() {
        return id;
    }

    public String getGroup() {
        return group;
    }
}
