/*
 * JPA entity holding one text value for one locale, identified by a database-generated integer id.
 * The value column allows very long text.
 */
package nc.core.baseDb.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import nc.core.systemutil.enums.LocaleEnum;

@Entity
public class StringValue implements Serializable {

    private Integer id;

    private LocaleEnum localeEnum;

    private String value;

    /**
     * Pass a null id for a new value; the database assigns it on insert.
     */
    public StringValue(Integer id, LocaleEnum localeEnum, String value) {
        this.id = id;
        this.localeEnum = localeEnum;
        this.value = value;
    }

    protected StringValue() {
    }

    /**
     * IDENTITY generation leaves the id null until the row is inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Locale is required and stored by constant name, so renaming a LocaleEnum constant breaks
     * existing rows.
     */
    @Column(nullable = false)
    @Enumerated(EnumType.STRING)
    public LocaleEnum getLocaleEnum() {
        return localeEnum;
    }

    public void setLocaleEnum(LocaleEnum localeEnum) {
        this.localeEnum = localeEnum;
    }

    /**
     * The length of 1000000 characters is used by schema generation to size the column, allowing
     * long text.
     */
    @Column(length = 1000000)
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
