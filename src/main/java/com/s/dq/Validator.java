package com.s.dq;

/**
 * Returns true only when the given data passes this check.
 */
public interface Validator<DataToValidate> {
    /**
     *
     * @参数 DataToValidate 需要校验的数据
     *
     * @return boolean
     */
    public boolean validate(DataToValidate DataToValidate);
}
