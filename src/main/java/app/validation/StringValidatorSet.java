/*
 * Runs every registered StringValidator on one string and merges their failures into a single
 * CsvValidationException, one message per line.
 */
package app.validation;

import java.util.ArrayList;
import java.util.List;

import com.opencsv.exceptions.CsvValidationException;

/**
 * String validator set
 */
public class StringValidatorSet {
    public List<StringValidator> validators;

    public StringValidatorSet() {
        this.validators = new ArrayList<>();
    }

    /**
     * An empty list passes at once; otherwise every validator runs, even after one fails.
     */
    public void validate(final String str) throws CsvValidationException {
        if (this.validators.isEmpty()) {
            return;
        }
        StringBuilder b = null;
        for (StringValidator v : this.validators) {
            try {
                v.validate(str);
            } catch (CsvValidationException ex) {
                if (b == null) {
                    // A 50-character first message gives (50 + 2) * 3 = 156, so the 512 floor is
                    // used.
                    b = new StringBuilder(Math.max((ex.getMessage().length() + 2) * 3, 512));
                }
                b.append(ex.getMessage());
                b.append("\n");
            }
        }
        // Each message keeps its trailing newline in the thrown text.
        if (b != null && b.length() > 0) {
            throw new CsvValidationException(b.toString());
        }
    }

}
