/*
 * Checks one row of strings, reporting a problem by throwing CsvValidationException.
 */
package app.validation;

import com.opencsv.exceptions.CsvValidationException;

public interface ArrayValidator {
    void validate(String[] array) throws CsvValidationException;
}
