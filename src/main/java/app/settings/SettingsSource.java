package app.settings;

/** A source of settings handed to {@link app.datacollection.DataCollectionConfig}. */
public interface SettingsSource {
}
