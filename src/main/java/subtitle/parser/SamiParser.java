package subtitle.parser;

import logging.Logger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * Each <SYNC> tag starts a cue at its time value; the text until the next <SYNC> or end of file
 * becomes that cue's text.
 */
public class SamiParser extends BaseSubtitleParser implements SubtitleParser
{
	public enum ParseState
	{
		READY, // 파싱 대기중, 싱크 시작 찾기 전
		SYNC, // 캡션 범위의 <sync> 태그 찾기 이후
		BODYEND // </BODY> 태그 파싱이후에는 이후에는 검색 안함.
	};

	public ParseState state;
	public HashMap<String, Integer> classIds = null;
	public HashMap<Integer, SubtitleTrack> trackByIndex = null;

	public SamiParser()
	{
		state = ParseState.READY;
	}

	@Override
	public boolean isTimed() {
		return false;
	}

	@Override // ======================= SubtitleParser implements ======================= //
	public SubtitleTrack parse(String path, String charSet) throws IOException {
		if(path == null || charSet == null)
			return null;

		InputStream in = new FileInputStream(path);
		classIds = new HashMap<>();
		trackByIndex = new HashMap<>();
		SubtitleTrack baseTrack = new SubtitleTrack();
		int clsIndex = 0, nextClsIndex = 1;
		InputStreamReader reader;
		try {
			reader = new InputStreamReader(in, charSet);
		} catch (IOException e) {
			in.close();
			throw e;
		}
		BufferedReader lineReader = new BufferedReader(reader);

		baseTrack.filePath = path;

		StringBuffer captionString = new StringBuffer();
		long prevTimeMillis = -1;
		String string = null;
		try {
			while ((string = lineReader.readLine()) != null)
			{
				string = string.trim();
				if(string.toLowerCase().startsWith("</body"))
					state = ParseState.BODYEND;
				if(state == ParseState.BODYEND) // </body> 태그를 만나면 종료
					break;

				// 빈 줄이면 건너뜀.
				if (string.isEmpty())
					continue;

				long idx = string.indexOf("<");

				// ready 상태일 때는 태그가 있는 문장만 파싱. ready가 아닌 상태(SYNC)는 태그 없는 캡션 라인도 넣어주어야 함
				if(state == ParseState.READY && idx < 0)
					continue;

				if(state == ParseState.SYNC)
				{
					// nbsp 공백 문자(space) 제거
					string = string.replaceAll("&nbsp;","");
				}

				int nidx = string.toLowerCase().indexOf("<sync");

				if(state == ParseState.SYNC && nidx < 0)
				{
					// SYNC 시작이지만 SYNC 태그 못 찾은 상태.
					// 캡션 문장을 captionString에 모음
					captionString.append(string);
					continue;
				}

				if(nidx >= 0) // <sync> 태그 까지 지우기
				{
					// 이전에 파싱하던 생캡션이 있으면 완성
					if(prevTimeMillis >= 0)
						flushCue(prevTimeMillis, captionString, clsIndex);

					int startIdx;
					StringBuffer sb;
					try {
						sb = new StringBuffer(string);
						// 현재 라인의 sync time이 있는 태그의 시작 위치를 찾는다.
						startIdx = nidx;
						// sync time 과 '>'의 위치를 찾는다
						int eqIdx = sb.indexOf("=", nidx);
						int gtIdx = sb.indexOf(">", nidx);

						if( gtIdx > startIdx && eqIdx > startIdx)
						{
							// 시간을 숫자만 추출
							String valueString = string.substring(eqIdx+1, gtIdx);

							// 공백으로 또 구분되어 있으면 그 앞까지만 파싱
							if(valueString.contains(" "))
							{
								// E.g. "Start=1000 End=2000" keeps "1000".
								valueString = valueString.substring(0, valueString.indexOf(" "));
							}

							// Non-numeric values throw here; the catch drops the line and returns
							// to READY.
							prevTimeMillis = Long.parseLong(valueString);

							state = ParseState.SYNC; // 이제 SYNC 상태

							// ++gtIdx includes the '>' in the deletion: "<SYNC Start=1000>Hi"
							// leaves "Hi".
							string = sb.delete(startIdx, ++gtIdx).toString();
						}
					} catch (Exception e) { // eof try {
						state = ParseState.READY;
						continue;
					}

				} // eof if(nidx >= 0)

				// 이제 p class id 찾아서 파싱
				int cs = string.toLowerCase().indexOf("<p class");
				if(cs >= 0) { // <P Class> 태그 찾았다.

					StringBuffer sb = new StringBuffer(string);
					int eqIdx = sb.indexOf("=", nidx);
					int gtIdx = sb.indexOf(">", nidx);

					if (gtIdx > nidx && eqIdx > nidx) {
						String clsId = string.substring(eqIdx+1, gtIdx).toLowerCase();

						if (!classIds.containsKey(clsId)) {
							// The first class id maps to index 0, the returned baseTrack; each
							// later new id gets a new track from index 1.
							if(classIds.isEmpty()) { // base소스의 파싱을 위해 처음 값 넣음
								if(!trackByIndex.containsKey(clsIndex))
									trackByIndex.put(clsIndex, baseTrack);
								classIds.put(clsId, clsIndex);
							}
							else { 	// 새로운 클래스 id 발견. 새 트랙이다.
								SubtitleTrack newTrack = new SubtitleTrack();
								trackByIndex.put(nextClsIndex, newTrack);
								classIds.put(clsId, nextClsIndex);
								clsIndex = nextClsIndex++;
							}
						} else { // 기존 id. 값 받아오기.
							clsIndex = classIds.get(clsId);
						}

						// 자막 문장에서는 <P CLASS>태그까지 지워버린다.
						string = sb.delete(cs, ++gtIdx).toString();
					}
				}
				else { // <P Class>가 없는 라인. 자막 문장이다.
					// 태그 없이 자막 문장만 있는 경우가 있기 때문에,
					// p class 없는 라인은 base를 사용하도록 한다.
					if(trackByIndex.isEmpty())
						trackByIndex.put(0, baseTrack);
					clsIndex = 0;
				}

				// Lines are joined with no separator; tags other than SYNC and P Class stay in the
				// text.
				if (state == ParseState.SYNC && string.length() > 0) {
					captionString.append(string);
				}

			} // eof 	while ((string = lineReader.readLine()) != null)

			if(prevTimeMillis >= 0) // 마지막 자막 완성
				flushCue(prevTimeMillis, captionString, clsIndex);
		} catch (NullPointerException e) {
			baseTrack.warnings += "unexpected end of file, maybe " +
					"last caption is not complete.\n\n";


			Logger.logException(e);
		} catch (Throwable t) {
			// 그 외 오류는 스트림을 모두 닫고 다시 던진다.
			try {
				lineReader.close();
			} catch (IOException e) {

			}
			try {
				reader.close();
			} catch (IOException e) {

			}
			try {
				in.close();
			} catch (IOException e) {

			}
			throw t;
		}
		try {
			lineReader.close();
		} catch (IOException e) {

		}
		try {
			reader.close();
		} catch (IOException e) {

		}
		try {
			in.close();
		} catch (IOException e) {

		}
		baseTrack.completed = true; // fully completed
		// Tracks for other class ids stay in trackByIndex.
		return baseTrack;
	}

	/**
	 * Stores the text as a cue at prevTimeMillis in the track for clsIndex, then empties the buffer;
	 * a repeated start time replaces the earlier cue.
	 */
	public final void flushCue(long prevTimeMillis, StringBuffer captionString,
						  int clsIndex) {

		SubtitleTrack track = trackByIndex.get(clsIndex);
		if (track != null) {
			String s = new String(captionString);
			Cue cue;
			cue = new Cue();
			cue.start = new Timestamp(prevTimeMillis);
			if (captionString.length() < 1) {
				cue.text = "";
			}
			else {
				cue.text = s;
			}
			track.captions.put(prevTimeMillis, cue);
		}
		captionString.setLength(0);
		captionString.append("");
	}
}
