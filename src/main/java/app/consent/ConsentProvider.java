/*
 * Contract for looking up an SDK's consent status. Each status carries a fixed int, from 0 for
 * NONE up to 3 for COMBINED.
 */
package app.consent;

public interface ConsentProvider {
    enum ConsentStatus {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);

        private final int value;

        ConsentStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    ConsentStatus getConsentStatus(String sdk);
}
