/*
 * Decodes a section whose first byte is 0x74 into metadata. decode checks that byte, then
 * parseAppInfoTable walks each application entry and its descriptors. An entry is kept only when
 * it has both a name and a base URL; if no entry qualifies, the result is null.
 */
package dvb.metadata;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;

import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.util.ParsableBitArray;

public final class AppInfoTableParser  extends SimpleMetadataDecoder {

  @Nullable
  public static Metadata parseAppInfoTable(ParsableBitArray sectionData) {
    sectionData.skipBits(12); // Skip any fields we don't care about.
    int sectionLength = sectionData.readBits(12);

    // Reading the header leaves the position at byte 3, so the loop stops four bytes before the
    // section ends; for example, a length of 100 gives 99.
    int endOfPrivateData = sectionData.getBytePosition() + sectionLength - 4;
    sectionData.skipBits(44);
    // program_info
    sectionData.skipBytes(sectionData.readBits(12));
    sectionData.skipBits(16);
    ArrayList<Metadata.Entry> entries = new ArrayList<>();

    while (sectionData.getBytePosition() < endOfPrivateData) {
      // 48bit
      sectionData.skipBits(48);

      int application_identifier = sectionData.readBits(8);

      sectionData.skipBits(4);

      int application_descriptors_loop_length = sectionData.readBits(12);
      // The descriptor loop ends at this byte, and seeking here afterwards skips any bytes the
      // descriptors left unread.
      int descriptorEndPosition = sectionData.getBytePosition() + application_descriptors_loop_length;

      String applicationName = null;
      String baseUrl = null;
      while (sectionData.getBytePosition() < descriptorEndPosition) {
        int descriptor_tag = sectionData.readBits(8);
        int length = sectionData.readBits(8);
        int nextDescriptorPosition = sectionData.getBytePosition() + length;
        if (descriptor_tag == 2) {
          int application_profile = sectionData.readBits(16);
          sectionData.skipBits(8);
          if (application_profile == 3) { // 고정값
            // Each pass reads one name and skips its parameter strings, and a later name
            // overwrites an earlier one.
            while (sectionData.getBytePosition() < nextDescriptorPosition) {
              int def_text_length = sectionData.readBits(8);
              String def_text = sectionData.readBytesAsString(def_text_length, Charsets.US_ASCII);
              int parameter_length = sectionData.readBits(8);
              for (int i = 0; i < parameter_length; i++) {
                int text_length = sectionData.readBits(8);
                sectionData.skipBytes(text_length);
              }
              applicationName = def_text;
            }
          }
        } else if (descriptor_tag == 0x15) {
          baseUrl = sectionData.readBytesAsString(length, Charsets.US_ASCII);
        }
        // Seeks past the descriptor by its declared length, however much was read, so unknown or
        // partly read tags are skipped.
        sectionData.setPosition(nextDescriptorPosition * 8);
      }
      sectionData.setPosition(descriptorEndPosition * 8);
      if (applicationName != null && baseUrl != null) {
        String url;
        // An empty base URL leaves the name unchanged; otherwise it is appended, so "app" and "/x"
        // give "app/x".
        if (baseUrl.length() != 0) {
          url = applicationName.concat(baseUrl);
        } else {
          url = applicationName;
        }
        entries.add(new AppInfoTable(application_identifier, url));
      }
    }
    return entries.isEmpty() ? null : new Metadata(entries);
  }

  @Nullable
  @Override
  public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
    if (buffer.get() != 0x74) {
      // 0x74 = table_id
      return null;
    }
    // The array is wrapped from index zero, so the 0x74 byte just read falls within the first 12
    // bits that parseAppInfoTable skips.
    ParsableBitArray sectionData = new ParsableBitArray(buffer.array(), buffer.limit());
    return parseAppInfoTable(sectionData);
  }

}
