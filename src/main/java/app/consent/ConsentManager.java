/*
 * Answers consent queries by combining an SDK-specific check and a global check from
 * ConsentSettings, both made at the same moment. getComponent registers this class with the
 * components library as a ConsentProvider that needs a Context, and ConsentComponentFactory builds
 * it from that Context.
 */
package app.consent;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

/** Reports which kinds of consent are currently stored for an SDK. */
public class ConsentManager implements ConsentProvider {
  private ConsentSettings store;

  /**
   * Constructs a new {@link ConsentManager} for the given context.
   */
  ConsentManager(Context c) {
    this.store = ConsentSettings.getInstance(c);
  }

  public static Component<ConsentProvider> getComponent() {
    Component.Builder<ConsentProvider> builder = Component.builder(ConsentProvider.class);
    builder.add(Dependency.required(Context.class));
    builder.factory(ConsentComponentFactory.getInstance());
    return builder.build();
  }

  @Override
  public ConsentStatus getConsentStatus(String sdk) {
    // A single timestamp is passed to both checks so they judge consent at the same instant.
    long currentTimestamp = System.currentTimeMillis();
    boolean sdkConsented = store.hasSdkConsent(sdk, currentTimestamp);
    boolean globalConsented = store.hasGlobalConsent(currentTimestamp);
    // Both true gives COMBINED, global alone gives GLOBAL, SDK alone gives SDK, and neither gives
    // NONE.
    if (sdkConsented && globalConsented) {
      return ConsentStatus.COMBINED;
    } else if (globalConsented) {
      return ConsentStatus.GLOBAL;
    } else if (sdkConsented) {
      return ConsentStatus.SDK;
    } else {
      return ConsentStatus.NONE;
    }
  }
}
