// Stand-in for the Baidu OCR SDK (a cloud recogniser, not rebuilt): the fields read from an ID card.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    public static class Word {
        private final String words;

        public Word(String words) {
            this.words = words;
        }

        public String getWords() {
            return words;
        }
    }

    private final Word name;
    private final Word idNumber;
    private final Word gender;
    private final Word birthday;

    public IDCardResult(Word name, Word idNumber, Word gender, Word birthday) {
        this.name = name;
        this.idNumber = idNumber;
        this.gender = gender;
        this.birthday = birthday;
    }

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getGender() {
        return gender;
    }

    public Word getBirthday() {
        return birthday;
    }
}
