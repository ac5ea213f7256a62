/*
 * Checks one string, reporting a problem by throwing CsvValidationException.
 */
package app.validation;

import com.opencsv.exceptions.CsvValidationException;

/**
 * String Validator interface
 */
public interface StringValidator {
    void validate(String str) throws CsvValidationException;
}
