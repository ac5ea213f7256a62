/*
 * Runs every registered ArrayValidator on one string array and merges their failures into a single
 * CsvValidationException, one message per line.
 */
package app.validation;

import java.util.ArrayList;
import java.util.List;

import com.opencsv.exceptions.CsvValidationException;

/**
 * String array validator set
 */
public class ArrayValidatorSet {
    public List<ArrayValidator> validators;

    public ArrayValidatorSet() {
        this.validators = new ArrayList<>();
    }

    /**
     * An empty list passes at once; otherwise every validator runs, even after one fails.
     */
    public void validate(final String[] str) throws CsvValidationException {
        if (this.validators.isEmpty()) {
            return;
        }
        StringBuilder b = null;
        for (ArrayValidator v : this.validators) {
            try {
                v.validate(str);
            } catch (CsvValidationException ex) {
                if (b == null) {
                    // Sized from the first message: 200 characters give (200 + 2) * 3 = 606, while
                    // shorter ones get the 512 floor.
                    b = new StringBuilder(Math.max((ex.getMessage().length() + 2) * 3, 512));
                }
                b.append(ex.getMessage());
                b.append("\n");
            }
        }
        if (b != null && b.length() > 0) {
            throw new CsvValidationException(b.toString());
        }
    }

}
