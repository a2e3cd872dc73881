/*
 * Fetches every collection in one GraphQL query that takes no variables, and turns the response
 * into immutable value objects. QUERY_DOCUMENT asks for allCollections with each item spread
 * through collectionFragment, which in turn spreads workoutFragment over the nested workouts. The
 * parsed result is a Data holding a list of AllCollection, each wrapping one CollectionFragment
 * inside Fragments. The parse overloads all lead into SimpleOperationResponseParser with this
 * operation. Data.Mapper then walks the list item by item, reading __typename first and the
 * fragment fields after it through a conditional read. The marshallers mirror the mappers to write
 * the same tree back out, and composeRequestBody builds the outgoing request.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import java.io.IOException;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import com.welvolor.lorbetra.apolloqraphql.fragment.CollectionFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CollectionsQuery implements Query<CollectionsQuery.Data, CollectionsQuery.Data, Operation.Variables> {
  public static final String OPERATION_ID = "5172d556f96d5fec2a57f936b42fe1e200961969209ac745ad411f1383b2630f";

  /**
   * The fragment definitions are sent in the same string as the query because every spread
   * fragment must be defined in the document. Aliases such as workouts_count:workoutsCount set the
   * keys under which the server returns those values.
   */
  public static final String QUERY_DOCUMENT = "query collections {\n"
      + "  allCollections {\n"
      + "    __typename\n"
      + "    ... collectionFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment collectionFragment on CollectionType {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  description\n"
      + "  longDescription\n"
      + "  resourceType\n"
      + "  new\n"
      + "  workouts_count:workoutsCount\n"
      + "  facebookGroupId\n"
      + "  facebookGroupDescription\n"
      + "  facebookGroupTitle\n"
      + "  new\n"
      + "  trailer {\n"
      + "    __typename\n"
      + "    landscape\n"
      + "    portrait\n"
      + "  }\n"
      + "  image {\n"
      + "    __typename\n"
      + "    landscape\n"
      + "    square\n"
      + "  }\n"
      + "  workouts {\n"
      + "    __typename\n"
      + "    ...workoutFragment\n"
      + "  }\n"
      + "  listed\n"
      + "}\n"
      + "fragment workoutFragment on WorkoutType {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  benefit\n"
      + "  duration\n"
      + "  description\n"
      + "  free\n"
      + "  description\n"
      + "  intensity\n"
      + "  listed\n"
      + "  resourceType\n"
      + "  new\n"
      + "  completed\n"
      + "  recommendedSongs\n"
      + "  image {\n"
      + "    __typename\n"
      + "    thumb\n"
      + "    portrait\n"
      + "  }\n"
      + "  trailer {\n"
      + "    __typename\n"
      + "    landscape\n"
      + "    portrait\n"
      + "  }\n"
      + "  main_video:video {\n"
      + "    __typename\n"
      + "    url\n"
      + "    high_quality_mp4_url:highQualityMp4Url\n"
      + "    low_quality_mp4_url:lowQualityMp4Url\n"
      + "    playlist_url:playlistUrl\n"
      + "  }\n"
      + "  video {\n"
      + "    __typename\n"
      + "    url\n"
      + "    high_quality_mp4_url:highQualityMp4Url\n"
      + "    low_quality_mp4_url:lowQualityMp4Url\n"
      + "    playlist_url:playlistUrl\n"
      + "  }\n"
      + "  metadata\n"
      + "  binge_speech:bingeSpeech\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "collections";
    }
  };

  /**
   * The shared empty-variables instance, because the query declares no variables.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CollectionsQuery.Data> responseFieldMapper() {
    return new CollectionsQuery.Data.Mapper();
  }

  @Override
  public CollectionsQuery.Data wrapData(CollectionsQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Builder keeps no state, so build always returns a fresh query that behaves exactly like new
   * CollectionsQuery().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    public CollectionsQuery build() {
      return new CollectionsQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * allCollections is declared non-optional (false), and the constructor rejects a null list. A
     * response without this list therefore makes Data construction fail.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("allCollections", "allCollections", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final List<CollectionsQuery.AllCollection> allCollections;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<CollectionsQuery.AllCollection> allCollections) {
      this.allCollections = Utils.checkNotNull(allCollections, "allCollections == null");
    }

    public List<CollectionsQuery.AllCollection> allCollections() {
      return this.allCollections;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each list item is written as a nested object through its own marshaller, in the same
          // order as the list.
          writer.writeList($responseFields[0], allCollections, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (CollectionsQuery.AllCollection $item : (List<CollectionsQuery.AllCollection>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "allCollections=" + allCollections
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CollectionsQuery.Data) {
        CollectionsQuery.Data that = (CollectionsQuery.Data) o;
        // No null guard is needed because the constructor forbids a null list. List equality
        // compares items pairwise and in order through AllCollection.equals.
        return this.allCollections.equals(that.allCollections);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash starts at 1, is multiplied by 1000003, then XORed with the list's hash, which
      // itself combines each AllCollection.hashCode in order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= allCollections.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CollectionsQuery.Data> {
      /**
       * One child mapper is shared across all list items.
       */
      final CollectionsQuery.AllCollection.Mapper allCollectionFieldMapper = new CollectionsQuery.AllCollection.Mapper();

      @Override
      public CollectionsQuery.Data map(ResponseReader reader) {
        // There are two nested readers. The ListReader is called once per element and opens that
        // element as an object. The ObjectReader then gives that object's reader to the shared
        // AllCollection mapper.
        final List<CollectionsQuery.AllCollection> allCollections = reader.readList($responseFields[0], new ResponseReader.ListReader<CollectionsQuery.AllCollection>() {
          @Override
          public CollectionsQuery.AllCollection read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<CollectionsQuery.AllCollection>() {
              @Override
              public CollectionsQuery.AllCollection read(ResponseReader reader) {
                return allCollectionFieldMapper.map(reader);
              }
            });
          }
        });
        return new CollectionsQuery.Data(allCollections);
      }
    }
  }

  public static class AllCollection {
    /**
     * Index 1 is a fragment descriptor keyed on __typename with the type condition
     * "CollectionType". readConditional uses it to pass the concrete type name to the Fragments
     * mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("CollectionType"))
    };

    final String __typename;

    private final CollectionsQuery.AllCollection.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AllCollection(String __typename, CollectionsQuery.AllCollection.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both values are required, so an item whose fragments could not be built is rejected here
      // instead of producing a partial object.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public CollectionsQuery.AllCollection.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Fragment fields go into the same writer as __typename, so they sit flat inside this
          // item's object rather than under a nested key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AllCollection{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CollectionsQuery.AllCollection) {
        CollectionsQuery.AllCollection that = (CollectionsQuery.AllCollection) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CollectionsQuery.AllCollection> {
      final CollectionsQuery.AllCollection.Fragments.Mapper fragmentsFieldMapper = new CollectionsQuery.AllCollection.Fragments.Mapper();

      @Override
      public CollectionsQuery.AllCollection map(ResponseReader reader) {
        // __typename is read before the conditional read, in descriptor order.
        final String __typename = reader.readString($responseFields[0]);
        // The conditional reader receives the concrete type name from the response together with a
        // reader on the same object, and forwards both to the Fragments mapper.
        final CollectionsQuery.AllCollection.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<CollectionsQuery.AllCollection.Fragments>() {
          @Override
          public CollectionsQuery.AllCollection.Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new CollectionsQuery.AllCollection(__typename, fragments);
      }
    }

    /**
     * Holds the CollectionFragment parsed from the same JSON object as the enclosing
     * AllCollection, so its fields appear beside __typename in the response.
     */
    public static class Fragments {
      final CollectionFragment collectionFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(CollectionFragment collectionFragment) {
        this.collectionFragment = Utils.checkNotNull(collectionFragment, "collectionFragment == null");
      }

      public CollectionFragment collectionFragment() {
        return this.collectionFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (collectionFragment != null) {
              collectionFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "collectionFragment=" + collectionFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CollectionsQuery.AllCollection.Fragments) {
          CollectionsQuery.AllCollection.Fragments that = (CollectionsQuery.AllCollection.Fragments) o;
          return this.collectionFragment.equals(that.collectionFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Uses the same scheme as the other classes: 1 times 1000003, XORed with the fragment's
        // hash.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= collectionFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<CollectionsQuery.AllCollection.Fragments> {
        /**
         * Created once and reused for every item this Mapper reads.
         */
        final CollectionFragment.Mapper collectionFragmentFieldMapper = new CollectionFragment.Mapper();

        @Override
        public CollectionsQuery.AllCollection.Fragments map(ResponseReader reader, String conditionalType) {
          // The fragment is read from the same reader as the enclosing item, and a null result is
          // rejected before the wrapper is built.
          CollectionFragment collectionFragment = collectionFragmentFieldMapper.map(reader);
          return new CollectionsQuery.AllCollection.Fragments(Utils.checkNotNull(collectionFragment, "collectionFragment == null"));
        }
      }
    }
  }

  /**
   * The ByteString overload and both default-adapter overloads all end up here, so every parse
   * goes through SimpleOperationResponseParser with this operation.
   */
  @Override
  public Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response parse(BufferedSource source) throws IOException {
    // Uses the library's default scalar adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Passes the same two flags as the overload above, so the only difference is that this form uses
   * the default scalar adapters.
   */
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
}
