// Stands in for the protobuf lite runtime's builder.
package unnamed;

public final class ProtoBuilder {
  public ProtoMessage instance;
  public boolean isBuilt;

  ProtoBuilder(ProtoMessage instance) {
    this.instance = instance;
  }

  public void copyOnWrite() {
    instance = instance.copy();
  }

  public ProtoMessage build() {
    isBuilt = true;
    return instance;
  }
}
