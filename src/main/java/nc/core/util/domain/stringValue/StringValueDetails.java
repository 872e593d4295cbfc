/*
 * One text value in one locale, with its id; all three are fixed by the constructor.
 */
package nc.core.util.domain.stringValue;

import nc.core.systemutil.enums.LocaleEnum;

public class StringValueDetails {

    private Integer id;

    private LocaleEnum localeEnum;

    private String value;

    public StringValueDetails(Integer id, LocaleEnum localeEnum, String value) {
        this.id = id;
        this.localeEnum = localeEnum;
        this.value = value;
    }

    public Integer getId() {
        return id;
    }

    public LocaleEnum getLocaleEnum() {
        return localeEnum;
    }

    public String getValue() {
        return value;
    }
}
