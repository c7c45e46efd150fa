/*
 * Value holder for a client type and Android client details, with equals, hashCode and toString
 * that compare both fields and treat null as a value. The constructor always sets the type to
 * ANDROID_FIREBASE.
 */
package unnamed;

public final class ClientInfo extends ClientInfoBase {

  public final ClientType clientType;

  public final AndroidClientInfo androidClientInfo;

  public ClientInfo(AndroidClientInfoImpl androidClientInfo) {
    this.clientType = ClientType.ANDROID_FIREBASE;
    this.androidClientInfo = androidClientInfo;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClientInfo) {
      ClientInfoBase that = (ClientInfoBase) o;
      return (this.clientType == null ? ((ClientInfo) that).clientType == null : this.clientType.equals(((ClientInfo) that).clientType))
           && (this.androidClientInfo == null ? ((ClientInfo) that).androidClientInfo == null : this.androidClientInfo.equals(((ClientInfo) that).androidClientInfo));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    // For example, h starts at 1, becomes 1000003, is XORed with the type's hash, then multiplied
    // again and XORed with the details' hash; null fields contribute 0.
    h *= 1000003;
    h ^= (clientType == null) ? 0 : this.clientType.hashCode();
    h *= 1000003;
    h ^= (androidClientInfo == null) ? 0 : this.androidClientInfo.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "ClientInfo{"
         + "clientType=" + clientType
         + ", androidClientInfo=" + androidClientInfo
         + "}";
  }
}
