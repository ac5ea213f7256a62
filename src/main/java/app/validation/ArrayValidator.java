package app.validation;

import errors.ValidationException;

public interface ArrayValidator {
    /**
     * Throws ValidationException when the array is rejected and returns normally otherwise.
     */
    void validate(String[] array) throws ValidationException;
}
