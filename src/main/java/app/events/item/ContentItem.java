package app.events.item;

public class ContentItem {
    public String itemId;

    public String itemName;

    /** Specifies the kind of object the ContentItem is. Recommended values:
     *  <li>alert_dialog_button - Button in an alert dialog.
     *  <li>button - A button used to initiate or continue an action.
     *  <li>menu_item - An item on a menu.
     *  <li>navigationIcon - An icon used for navigation, such as a back button
     *  <li>preference - A user preference. */
    public String itemType;

    public Price price;

    /**
     * Each factory returns a new item with only itemType set; id, name and price stay null until
     * set.
     */
    public static ContentItem alertDialogButton() {
        ContentItem item = new ContentItem();
        item.itemType = "alert_dialog_button";
        return item;
    }

    public static ContentItem button() {
        ContentItem item = new ContentItem();
        item.itemType = "button";
        return item;
    }

    public static ContentItem menuItem() {
        ContentItem item = new ContentItem();
        item.itemType = "menu_item";
        return item;
    }

    /** A menu item shown in a toolbar; typed like {@link #menuItem()}. */
    public static ContentItem toolbarMenuItem() {
        return menuItem();
    }

    /** An item with nothing set. */
    public static ContentItem create() {
        return new ContentItem();
    }

    public static ContentItem navigationIcon() {
        ContentItem item = new ContentItem();
        item.itemType = "navigationIcon";
        return item;
    }

    public static ContentItem preference() {
        ContentItem item = new ContentItem();
        item.itemType = "preference";
        return item;
    }

    /** Sets the unique ID for the item */
    public ContentItem setId(String id) { itemId = id; return this; }

    /**
     * Category, variant, brand and value always print as 'null' because this class has no such
     * fields; price uses its own toString.
     */
    @Override public String toString() {
        return "Item{"
                + "id='" + itemId + '\''
                + ", name='" + itemName + '\''
                + ", type='" + itemType + '\''
                + ", category='" + null + '\''
                + ", variant='" + null + '\''
                + ", brand='" + null + '\''
                + ", price=" + price
                + ", value='" + null + '\''
                + '}';
    }
}
