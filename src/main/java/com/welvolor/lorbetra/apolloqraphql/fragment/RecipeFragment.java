/*
 * Turns one GraphQL recipe fragment, read through an Apollo ResponseReader, into immutable value
 * objects: a RecipeFragment plus nested Step, Tooltip, Theme, SignatureIngredient, Benefit and
 * Category types. Each type pairs a static FIELDS array of response keys with a nested Mapper
 * whose map method reads those keys by array index and hands the values to the constructor.
 * RecipeFragment.Mapper keeps one mapper per nested type and passes each one the reader for its
 * nested object or list element, so parsing runs top-down through the tree. Every type rejects a
 * null __typename, compares its fields null-tolerantly in equals, and lazily caches its toString
 * and hashCode results in transient volatile fields.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.welvolor.lorbetra.apolloqraphql.type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;
import java.util.List;

/**
 * Holds one recipe as read from the response; every field is final and set once in the
 * constructor, and only __typename is guaranteed non-null, matching the fourth ResponseField
 * argument, which is false only for __typename.
 */
public final class RecipeFragment {
  // Response fields, indexed in the order the mapper reads them
  public static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
    ResponseField.forBoolean("free", "free", null, true, Collections.emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.emptyList()),
    ResponseField.forString("description", "description", null, true, Collections.emptyList()),
    ResponseField.forInt("kcal", "kcal", null, true, Collections.emptyList()),
    ResponseField.forString("difficulty", "difficulty", null, true, Collections.emptyList()),
    ResponseField.forInt("duration", "duration", null, true, Collections.emptyList()),
    ResponseField.forBoolean("glutenFree", "glutenFree", null, true, Collections.emptyList()),
    ResponseField.forString("verticalPicture", "verticalPicture", null, true, Collections.emptyList()),
    ResponseField.forString("horizontalPicture", "horizontalPicture", null, true, Collections.emptyList()),
    ResponseField.forString("ingredientsPicture", "ingredientsPicture", null, true, Collections.emptyList()),
    ResponseField.forBoolean("vegan", "vegan", null, true, Collections.emptyList()),
    ResponseField.forBoolean("vegetarian", "vegetarian", null, true, Collections.emptyList()),
    ResponseField.forBoolean("listed", "listed", null, true, Collections.emptyList()),
    ResponseField.forObject("category", "category", null, true, Collections.emptyList()),
    ResponseField.forObject("benefit", "benefit", null, true, Collections.emptyList()),
    ResponseField.forObject("signatureIngredient", "signatureIngredient", null, true, Collections.emptyList()),
    ResponseField.forList("steps", "steps", null, true, Collections.emptyList()),
    ResponseField.forObject("theme", "theme", null, true, Collections.emptyList()),
    ResponseField.forList("tooltips", "tooltips", null, true, Collections.emptyList())
  };

  /**
   * Never null after construction, which lets equals and hashCode call its methods without a null
   * guard.
   */
  public final String __typename;

  /**
   * Accessors return the stored reference as is; fields without an accessor are public and read
   * directly.
   */
  public String __typename() {
    return this.__typename;
  }

  /**
   * Read through the ID custom scalar and cast to String in the mapper; null when the response
   * value is null.
   */
  public final String id;

  public String id() {
    return this.id;
  }

  public final Boolean free;

  public Boolean free() {
    return this.free;
  }

  public final String title;

  public String title() {
    return this.title;
  }

  public final String description;

  public String description() {
    return this.description;
  }

  /**
   * Boxed rather than int, so a missing value stays null instead of turning into 0, and equals can
   * tell the two apart.
   */
  public final Integer kcal;

  public final String difficulty;

  public final Integer duration;

  public Integer duration() {
    return this.duration;
  }

  public final Boolean glutenFree;

  public final String verticalPicture;

  public final String horizontalPicture;

  public String horizontalPicture() {
    return this.horizontalPicture;
  }

  public final String ingredientsPicture;

  public final Boolean vegan;

  public final Boolean vegetarian;

  public final Boolean listed;

  public Boolean listed() {
    return this.listed;
  }

  /**
   * Built by Category.Mapper through readObject; null when the response carries no category
   * object.
   */
  public final Category category;

  public Category category() {
    return this.category;
  }

  public final Benefit benefit;

  public Benefit benefit() {
    return this.benefit;
  }

  public final SignatureIngredient signatureIngredient;

  /**
   * The constructor stores the list reference without copying, so the toString and hashCode caches
   * capture its contents at the time of their first call.
   */
  public final List<Step> steps;

  public final Theme theme;

  public final List<Tooltip> tooltips;

  /**
   * Built on the first toString call and reused after that; transient keeps it out of Java
   * serialization, and volatile makes the written string visible to other threads.
   */
  public transient volatile String cachedString;

  /**
   * Meaningful only once hashCalculated is true; hashCode writes this field before the flag, so a
   * thread that reads the flag as true also sees the finished value.
   */
  public transient volatile int cachedHash;

  /**
   * A separate flag is needed because 0 is a legal hash value and cannot mark the not-yet-computed
   * state.
   */
  public transient volatile boolean hashCalculated;

  /**
   * Parameters follow the FIELDS order, which is also the order Mapper.map passes them; every
   * argument except __typename may be null and is stored as given.
   */
  public RecipeFragment(String __typename, String id, Boolean free,
      String title, String description, Integer kcal,
      String difficulty, Integer duration, Boolean glutenFree,
      String verticalPicture, String horizontalPicture,
      String ingredientsPicture, Boolean vegan, Boolean vegetarian,
      Boolean listed, Category category, Benefit benefit,
      SignatureIngredient signatureIngredient, List<Step> steps,
      Theme theme, List<Tooltip> tooltips) {
    // Failing here lets equals and hashCode dereference __typename without checks; a response
    // lacking __typename makes Mapper.map throw this exception.
    if (__typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.__typename = __typename;
    this.id = id;
    this.free = free;
    this.title = title;
    this.description = description;
    this.kcal = kcal;
    this.difficulty = difficulty;
    this.duration = duration;
    this.glutenFree = glutenFree;
    this.verticalPicture = verticalPicture;
    this.horizontalPicture = horizontalPicture;
    this.ingredientsPicture = ingredientsPicture;
    this.vegan = vegan;
    this.vegetarian = vegetarian;
    this.listed = listed;
    this.category = category;
    this.benefit = benefit;
    this.signatureIngredient = signatureIngredient;
    this.steps = steps;
    this.theme = theme;
    this.tooltips = tooltips;
  }

  /**
   * Concatenation renders null fields as "null", and nested objects and lists through their own
   * toString; two threads racing here both build the same text, so either write leaves an equal
   * cached value.
   */
  @Override
  public String toString() {
    if (this.cachedString == null) {
      this.cachedString = "RecipeFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "free=" + free + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "kcal=" + kcal + ", "
        + "difficulty=" + difficulty + ", "
        + "duration=" + duration + ", "
        + "glutenFree=" + glutenFree + ", "
        + "verticalPicture=" + verticalPicture + ", "
        + "horizontalPicture=" + horizontalPicture + ", "
        + "ingredientsPicture=" + ingredientsPicture + ", "
        + "vegan=" + vegan + ", "
        + "vegetarian=" + vegetarian + ", "
        + "listed=" + listed + ", "
        + "category=" + category + ", "
        + "benefit=" + benefit + ", "
        + "signatureIngredient=" + signatureIngredient + ", "
        + "steps=" + steps + ", "
        + "theme=" + theme + ", "
        + "tooltips=" + tooltips
        + "}";
    }
    return this.cachedString;
  }

  /**
   * Checks the type name first, then each field in declaration order, treating two nulls as equal
   * and a null against a non-null as unequal; nested objects and lists defer to their own equals,
   * so two fragments match only if their steps lists hold equal Step objects in the same
   * positions.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for a null argument, so null falls through to return false; the class is
    // final, so no subclass can break symmetry.
    if (o instanceof RecipeFragment) {
      RecipeFragment that = (RecipeFragment) o;
      return this.__typename.equals(that.__typename)
       && (this.id == null ? that.id == null : this.id.equals(that.id))
       && (this.free == null ? that.free == null : this.free.equals(that.free))
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.description == null ? that.description == null : this.description.equals(that.description))
       && (this.kcal == null ? that.kcal == null : this.kcal.equals(that.kcal))
       && (this.difficulty == null ? that.difficulty == null : this.difficulty.equals(that.difficulty))
       && (this.duration == null ? that.duration == null : this.duration.equals(that.duration))
       && (this.glutenFree == null ? that.glutenFree == null : this.glutenFree.equals(that.glutenFree))
       && (this.verticalPicture == null ? that.verticalPicture == null : this.verticalPicture.equals(that.verticalPicture))
       && (this.horizontalPicture == null ? that.horizontalPicture == null : this.horizontalPicture.equals(that.horizontalPicture))
       && (this.ingredientsPicture == null ? that.ingredientsPicture == null : this.ingredientsPicture.equals(that.ingredientsPicture))
       && (this.vegan == null ? that.vegan == null : this.vegan.equals(that.vegan))
       && (this.vegetarian == null ? that.vegetarian == null : this.vegetarian.equals(that.vegetarian))
       && (this.listed == null ? that.listed == null : this.listed.equals(that.listed))
       && (this.category == null ? that.category == null : this.category.equals(that.category))
       && (this.benefit == null ? that.benefit == null : this.benefit.equals(that.benefit))
       && (this.signatureIngredient == null ? that.signatureIngredient == null : this.signatureIngredient.equals(that.signatureIngredient))
       && (this.steps == null ? that.steps == null : this.steps.equals(that.steps))
       && (this.theme == null ? that.theme == null : this.theme.equals(that.theme))
       && (this.tooltips == null ? that.tooltips == null : this.tooltips.equals(that.tooltips));
    }
    return false;
  }

  /**
   * Folds the fields in the same order equals compares them, so fragments that are equal also hash
   * equally.
   */
  @Override
  public int hashCode() {
    if (!this.hashCalculated) {
      // Each step multiplies by 1000003, letting int overflow wrap, then XORs in the next field's
      // hash, with 0 for null. For example, h goes from 1 to 1000003, and with a type-name hash of
      // 5 the XOR gives 1000006 before the next multiply wraps it past the int range.
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (free == null) ? 0 : free.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (kcal == null) ? 0 : kcal.hashCode();
      h *= 1000003;
      h ^= (difficulty == null) ? 0 : difficulty.hashCode();
      h *= 1000003;
      h ^= (duration == null) ? 0 : duration.hashCode();
      h *= 1000003;
      h ^= (glutenFree == null) ? 0 : glutenFree.hashCode();
      h *= 1000003;
      h ^= (verticalPicture == null) ? 0 : verticalPicture.hashCode();
      h *= 1000003;
      h ^= (horizontalPicture == null) ? 0 : horizontalPicture.hashCode();
      h *= 1000003;
      h ^= (ingredientsPicture == null) ? 0 : ingredientsPicture.hashCode();
      h *= 1000003;
      h ^= (vegan == null) ? 0 : vegan.hashCode();
      h *= 1000003;
      h ^= (vegetarian == null) ? 0 : vegetarian.hashCode();
      h *= 1000003;
      h ^= (listed == null) ? 0 : listed.hashCode();
      h *= 1000003;
      h ^= (category == null) ? 0 : category.hashCode();
      h *= 1000003;
      h ^= (benefit == null) ? 0 : benefit.hashCode();
      h *= 1000003;
      h ^= (signatureIngredient == null) ? 0 : signatureIngredient.hashCode();
      h *= 1000003;
      h ^= (steps == null) ? 0 : steps.hashCode();
      h *= 1000003;
      h ^= (theme == null) ? 0 : theme.hashCode();
      h *= 1000003;
      h ^= (tooltips == null) ? 0 : tooltips.hashCode();
      // The value is stored before the flag is raised; in the reverse order another thread could
      // see the flag set while cachedHash is still 0.
      this.cachedHash = h;
      this.hashCalculated = true;
    }
    return this.cachedHash;
  }

  /**
   * Nested mappers are created once per Mapper instance and reused for every map call and every
   * list element; the anonymous readers below reach them through the enclosing instance.
   */
  public static final class Mapper implements ResponseFieldMapper<RecipeFragment> {
    public final Category.Mapper categoryFieldMapper = new Category.Mapper();

    public final Benefit.Mapper benefitFieldMapper = new Benefit.Mapper();

    public final SignatureIngredient.Mapper signatureIngredientFieldMapper = new SignatureIngredient.Mapper();

    public final Step.Mapper stepFieldMapper = new Step.Mapper();

    public final Theme.Mapper themeFieldMapper = new Theme.Mapper();

    public final Tooltip.Mapper tooltipFieldMapper = new Tooltip.Mapper();

    @Override
    public RecipeFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      // The CustomTypeField cast holds because index 1 was built with forCustomType; the String
      // cast assumes the ID scalar is decoded as a String and would throw ClassCastException
      // otherwise.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final Boolean free = reader.readBoolean(FIELDS[2]);
      final String title = reader.readString(FIELDS[3]);
      final String description = reader.readString(FIELDS[4]);
      final Integer kcal = reader.readInt(FIELDS[5]);
      final String difficulty = reader.readString(FIELDS[6]);
      final Integer duration = reader.readInt(FIELDS[7]);
      final Boolean glutenFree = reader.readBoolean(FIELDS[8]);
      final String verticalPicture = reader.readString(FIELDS[9]);
      final String horizontalPicture = reader.readString(FIELDS[10]);
      final String ingredientsPicture = reader.readString(FIELDS[11]);
      final Boolean vegan = reader.readBoolean(FIELDS[12]);
      final Boolean vegetarian = reader.readBoolean(FIELDS[13]);
      final Boolean listed = reader.readBoolean(FIELDS[14]);
      // The anonymous ObjectReader only forwards to the stored categoryFieldMapper, so no new
      // Category.Mapper is created per call.
      final Category category = reader.readObject(FIELDS[15], new ResponseReader.ObjectReader<Category>() {
        @Override
        public Category read(ResponseReader reader) {
          return categoryFieldMapper.map(reader);
        }
      });
      final Benefit benefit = reader.readObject(FIELDS[16], new ResponseReader.ObjectReader<Benefit>() {
        @Override
        public Benefit read(ResponseReader reader) {
          return benefitFieldMapper.map(reader);
        }
      });
      final SignatureIngredient signatureIngredient = reader.readObject(FIELDS[17], new ResponseReader.ObjectReader<SignatureIngredient>() {
        @Override
        public SignatureIngredient read(ResponseReader reader) {
          return signatureIngredientFieldMapper.map(reader);
        }
      });
      // readList calls the ListReader once per element; each element is read as an object and
      // parsed by stepFieldMapper.
      final List<Step> steps = reader.readList(FIELDS[18], new ResponseReader.ListReader<Step>() {
        @Override
        public Step read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Step>() {
            @Override
            public Step read(ResponseReader reader) {
              return stepFieldMapper.map(reader);
            }
          });
        }
      });
      final Theme theme = reader.readObject(FIELDS[19], new ResponseReader.ObjectReader<Theme>() {
        @Override
        public Theme read(ResponseReader reader) {
          return themeFieldMapper.map(reader);
        }
      });
      // Same two-level pattern as steps: one ListReader call per element, each parsed by
      // tooltipFieldMapper.
      final List<Tooltip> tooltips = reader.readList(FIELDS[20], new ResponseReader.ListReader<Tooltip>() {
        @Override
        public Tooltip read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Tooltip>() {
            @Override
            public Tooltip read(ResponseReader reader) {
              return tooltipFieldMapper.map(reader);
            }
          });
        }
      });
      // Arguments are positional and several share a type, so swapping two Strings or two Booleans
      // here would still compile while silently mixing up fields.
      return new RecipeFragment(__typename, id, free, title, description, kcal, difficulty, duration, glutenFree, verticalPicture, horizontalPicture, ingredientsPicture, vegan, vegetarian, listed, category, benefit, signatureIngredient, steps, theme, tooltips);
    }
  }

  /**
   * One step of a recipe, holding a number and a description; RecipeFragment.Mapper builds one per
   * element of the steps list.
   */
  public static final class Step {
    /**
     * The order here is __typename, number, description, which differs from the constructor's
     * parameter order.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("number", "number", null, true, Collections.emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    /**
     * Boxed so a missing number stays null rather than defaulting to 0.
     */
    public final Integer number;

    public final String description;

    public String description() {
      return this.description;
    }

    public transient volatile String cachedString;

    public transient volatile int cachedHash;

    public transient volatile boolean hashCalculated;

    /**
     * Takes description before number, the reverse of FIELDS; Mapper.map passes them in this
     * order, and any new caller must as well.
     */
    public Step(String __typename, String description, Integer number) {
      if (__typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.__typename = __typename;
      this.number = number;
      this.description = description;
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "Step{"
          + "__typename=" + __typename + ", "
          + "number=" + number + ", "
          + "description=" + description
          + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Step) {
        Step that = (Step) o;
        return this.__typename.equals(that.__typename)
         && (this.number == null ? that.number == null : this.number.equals(that.number))
         && (this.description == null ? that.description == null : this.description.equals(that.description));
      }
      return false;
    }

    /**
     * Uses the same multiply-and-XOR scheme as the outer class over three fields; when number and
     * description are both null, two Steps with the same type name hash equally.
     */
    @Override
    public int hashCode() {
      if (!this.hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (number == null) ? 0 : number.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        this.cachedHash = h;
        this.hashCalculated = true;
      }
      return this.cachedHash;
    }

    /**
     * Has no state, so the single instance held by RecipeFragment.Mapper can serve every list
     * element.
     */
    public static final class Mapper implements ResponseFieldMapper<Step> {
      @Override
      public Step map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Integer number = reader.readInt(FIELDS[1]);
        final String description = reader.readString(FIELDS[2]);
        // Values are read in FIELDS order but passed in constructor order, description before
        // number.
        return new Step(__typename, description, number);
      }
    }
  }

  /**
   * A tooltip whose description, left and top are all kept as the raw Strings read from the
   * response; nothing here parses left or top.
   */
  public static final class Tooltip {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.emptyList()),
      ResponseField.forString("left", "left", null, true, Collections.emptyList()),
      ResponseField.forString("top", "top", null, true, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final String description;

    public String description() {
      return this.description;
    }

    public final String left;

    public final String top;

    public transient volatile String cachedString;

    public transient volatile int cachedHash;

    public transient volatile boolean hashCalculated;

    /**
     * Parameters follow the FIELDS order, so Mapper.map passes its values straight through.
     */
    public Tooltip(String __typename, String description, String left,
        String top) {
      if (__typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.__typename = __typename;
      this.description = description;
      this.left = left;
      this.top = top;
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "Tooltip{"
          + "__typename=" + __typename + ", "
          + "description=" + description + ", "
          + "left=" + left + ", "
          + "top=" + top
          + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares all four fields with the same null-tolerant rule as the outer class.
      if (o instanceof Tooltip) {
        Tooltip that = (Tooltip) o;
        return this.__typename.equals(that.__typename)
         && (this.description == null ? that.description == null : this.description.equals(that.description))
         && (this.left == null ? that.left == null : this.left.equals(that.left))
         && (this.top == null ? that.top == null : this.top.equals(that.top));
      }
      return false;
    }

    /**
     * Folds __typename, description, left and top in that order; swapping left and top values
     * generally changes the hash because each step is multiplied before the next XOR.
     */
    @Override
    public int hashCode() {
      if (!this.hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (left == null) ? 0 : left.hashCode();
        h *= 1000003;
        h ^= (top == null) ? 0 : top.hashCode();
        this.cachedHash = h;
        this.hashCalculated = true;
      }
      return this.cachedHash;
    }

    /**
     * Reads four strings by index and builds the Tooltip; a null __typename makes the constructor
     * throw.
     */
    public static final class Mapper implements ResponseFieldMapper<Tooltip> {
      @Override
      public Tooltip map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String description = reader.readString(FIELDS[1]);
        final String left = reader.readString(FIELDS[2]);
        final String top = reader.readString(FIELDS[3]);
        return new Tooltip(__typename, description, left, top);
      }
    }
  }

  /**
   * Carries only a title next to its type name; equals, hashCode and the caches follow the outer
   * class's pattern.
   */
  public static final class Theme {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final String title;

    public String title() {
      return this.title;
    }

    public transient volatile String cachedString;

    public transient volatile int cachedHash;

    public transient volatile boolean hashCalculated;

    /**
     * Only __typename is checked; a null title is stored and later prints as "null" in toString.
     */
    public Theme(String __typename, String title) {
      if (__typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.__typename = __typename;
      this.title = title;
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "Theme{"
          + "__typename=" + __typename + ", "
          + "title=" + title
          + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Theme) {
        Theme that = (Theme) o;
        return this.__typename.equals(that.__typename)
         && (this.title == null ? that.title == null : this.title.equals(that.title));
      }
      return false;
    }

    /**
     * With a null title the result is ((1 * 1000003) ^ typeHash) * 1000003 ^ 0, so Themes that
     * share a type name and both lack a title collide by design of equals.
     */
    @Override
    public int hashCode() {
      if (!this.hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        this.cachedHash = h;
        this.hashCalculated = true;
      }
      return this.cachedHash;
    }

    /**
     * Reads the two FIELDS entries in order and builds the Theme from them.
     */
    public static final class Mapper implements ResponseFieldMapper<Theme> {
      @Override
      public Theme map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        return new Theme(__typename, title);
      }
    }
  }

  /**
   * Nested ingredient object; its category is a plain String, unlike the fragment's Category
   * object, and its id comes from the ID custom scalar.
   */
  public static final class SignatureIngredient {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.emptyList()),
      ResponseField.forString("category", "category", null, true, Collections.emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final String id;

    public String id() {
      return this.id;
    }

    public final String title;

    public String title() {
      return this.title;
    }

    public final String description;

    public String description() {
      return this.description;
    }

    /**
     * Read with readString, so it holds text, not a Category instance.
     */
    public final String category;

    public String category() {
      return this.category;
    }

    public final String image;

    public String image() {
      return this.image;
    }

    public transient volatile String cachedString;

    public transient volatile int cachedHash;

    public transient volatile boolean hashCalculated;

    /**
     * Parameters follow the FIELDS order, and the mapper passes its values in that same order.
     */
    public SignatureIngredient(String __typename, String id,
        String title, String description, String category,
        String image) {
      if (__typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.__typename = __typename;
      this.id = id;
      this.title = title;
      this.description = description;
      this.category = category;
      this.image = image;
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "SignatureIngredient{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "description=" + description + ", "
          + "category=" + category + ", "
          + "image=" + image
          + "}";
      }
      return this.cachedString;
    }

    /**
     * Compares six fields; two ingredients with the same id but different titles are not equal,
     * since every field takes part.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SignatureIngredient) {
        SignatureIngredient that = (SignatureIngredient) o;
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.description == null ? that.description == null : this.description.equals(that.description))
         && (this.category == null ? that.category == null : this.category.equals(that.category))
         && (this.image == null ? that.image == null : this.image.equals(that.image));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        this.cachedHash = h;
        this.hashCalculated = true;
      }
      return this.cachedHash;
    }

    /**
     * Mirrors the outer mapper for flat fields only; this type has no nested objects, so it needs
     * no field mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<SignatureIngredient> {
      @Override
      public SignatureIngredient map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Same casts as the outer mapper, valid only while index 1 stays the forCustomType entry.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String title = reader.readString(FIELDS[2]);
        final String description = reader.readString(FIELDS[3]);
        final String category = reader.readString(FIELDS[4]);
        final String image = reader.readString(FIELDS[5]);
        return new SignatureIngredient(__typename, id, title, description, category, image);
      }
    }
  }

  /**
   * Same shape as Theme, a type name and a title, but a separate class, so a Benefit never equals
   * a Theme holding the same values.
   */
  public static final class Benefit {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final String title;

    public String title() {
      return this.title;
    }

    public transient volatile String cachedString;

    public transient volatile int cachedHash;

    public transient volatile boolean hashCalculated;

    /**
     * Rejects a null __typename like every type here; the title may be null.
     */
    public Benefit(String __typename, String title) {
      if (__typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.__typename = __typename;
      this.title = title;
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "Benefit{"
          + "__typename=" + __typename + ", "
          + "title=" + title
          + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Benefit) {
        Benefit that = (Benefit) o;
        return this.__typename.equals(that.__typename)
         && (this.title == null ? that.title == null : this.title.equals(that.title));
      }
      return false;
    }

    /**
     * Folds __typename then title; reordering these steps would change every cached hash.
     */
    @Override
    public int hashCode() {
      if (!this.hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        this.cachedHash = h;
        this.hashCalculated = true;
      }
      return this.cachedHash;
    }

    /**
     * Built once per RecipeFragment.Mapper and reused for each benefit object read.
     */
    public static final class Mapper implements ResponseFieldMapper<Benefit> {
      @Override
      public Benefit map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        return new Benefit(__typename, title);
      }
    }
  }

  /**
   * Category object with an ID-scalar id and a title, built by the categoryFieldMapper held in
   * RecipeFragment.Mapper.
   */
  public static final class Category {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList())
    };

    public final String __typename;

    public String __typename() {
      return this.__typename;
    }

    public final String id;

    public String id() {
      return this.id;
    }

    public final String title;

    public String title() {
      return this.title;
    }

    public transient volatile String cachedString;

    public transient volatile int cachedHash;

    public transient volatile boolean hashCalculated;

    /**
     * Parameters follow the FIELDS order: type name, id, title.
     */
    public Category(String __typename, String id, String title) {
      if (__typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.__typename = __typename;
      this.id = id;
      this.title = title;
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "Category{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title
          + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof rejects null and other types; the remaining fields use the null-tolerant
      // comparison.
      if (o instanceof Category) {
        Category that = (Category) o;
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.title == null ? that.title == null : this.title.equals(that.title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        this.cachedHash = h;
        this.hashCalculated = true;
      }
      return this.cachedHash;
    }

    public static final class Mapper implements ResponseFieldMapper<Category> {
      @Override
      public Category map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The casts rely on index 1 being the forCustomType entry and on the ID scalar being
        // decoded as a String.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String title = reader.readString(FIELDS[2]);
        // A missing __typename in the category object makes this constructor throw, which aborts
        // the whole fragment's map call.
        return new Category(__typename, id, title);
      }
    }
  }
}
