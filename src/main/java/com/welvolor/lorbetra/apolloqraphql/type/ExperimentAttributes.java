/*
 * Bundles experiment settings as a GraphQL input object: three optional strings (language,
 * platform and country) and a required list of experiment names. Each optional field is wrapped in
 * Apollo's Input, which records whether a value was set at all. That lets marshalling leave an
 * unset field out entirely instead of sending null. The builder starts every optional field as
 * absent and fills it through either a plain setter or an Input setter, and build() passes the
 * wrappers on unchanged.
 */
package com.welvolor.lorbetra.apolloqraphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class ExperimentAttributes implements InputType {
  /**
   * Not null when built through the builder, because the default is Input.absent() and the Input
   * setter rejects null.
   */
  private final Input<String> language;

  private final Input<String> platform;

  private final Input<String> country;

  private final List<String> experiments;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public ExperimentAttributes(Input<String> language, Input<String> platform, Input<String> country,
      List<String> experiments) {
    this.language = language;
    this.platform = platform;
    this.country = country;
    this.experiments = experiments;
  }

  /**
   * Returns only the wrapped value, so an absent field and one set explicitly to null both read as
   * null here.
   */
  public String language() {
    return this.language.value;
  }

  public String platform() {
    return this.platform.value;
  }

  public String country() {
    return this.country.value;
  }

  public List<String> experiments() {
    return experiments;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The test is on defined, not on the value. So language(null) on the builder still writes
        // "language" as null, while never setting it leaves the key out.
        if (language.defined) {
          writer.writeString("language", language.value);
        }
        if (platform.defined) {
          writer.writeString("platform", platform.value);
        }
        if (country.defined) {
          writer.writeString("country", country.value);
        }
        // The experiments list is always written, even when empty. A null name in it is written as
        // a null string.
        writer.writeList("experiments", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (String $item : experiments) {
              listItemWriter.writeString($item);
            }
          }
        });
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExperimentAttributes) {
      ExperimentAttributes that = (ExperimentAttributes) o;
      return this.language.equals(that.language)
       && this.platform.equals(that.platform)
       && this.country.equals(that.country)
       && this.experiments.equals(that.experiments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1000003;
      h ^= language.hashCode();
      h *= 1000003;
      h ^= platform.hashCode();
      h *= 1000003;
      h ^= country.hashCode();
      h *= 1000003;
      h ^= experiments.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private Input<String> language = Input.absent();

    private Input<String> platform = Input.absent();

    private Input<String> country = Input.absent();

    private List<String> experiments;

    Builder() {
    }

    public Builder language(String language) {
      // fromNullable marks the field as defined even for null, so passing null here sends an
      // explicit null instead of omitting the field.
      this.language = Input.fromNullable(language);
      return this;
    }

    public Builder languageInput(Input<String> language) {
      // This form can put a field back to Input.absent(). A null wrapper is rejected.
      this.language = Utils.checkNotNull(language, "language == null");
      return this;
    }

    public Builder platform(String platform) {
      this.platform = Input.fromNullable(platform);
      return this;
    }

    public Builder platformInput(Input<String> platform) {
      this.platform = Utils.checkNotNull(platform, "platform == null");
      return this;
    }

    public Builder country(String country) {
      this.country = Input.fromNullable(country);
      return this;
    }

    public Builder countryInput(Input<String> country) {
      this.country = Utils.checkNotNull(country, "country == null");
      return this;
    }

    public Builder experiments(List<String> experiments) {
      this.experiments = experiments;
      return this;
    }

    public ExperimentAttributes build() {
      // Only the list is mandatory; the three optional fields may stay absent and are then left
      // out when marshalled.
      Utils.checkNotNull(experiments, "experiments == null");
      return new ExperimentAttributes(language, platform, country, experiments);
    }
  }
}
